/*
 * Holds the radar events shown in a RecyclerView and fills the list in one of three ways: every
 * event, only events whose tips are flagged live, or only those flagged not live. Each update
 * replaces the whole list and redraws every row, and RadarViewHolder builds the rows.
 */
package com.zendenor.futbolverileri.features.radar.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zendenor.futbolverileri.common.data.remote.response.RadarEventsResponse
import com.zendenor.futbolverileri.features.premium.domain.PremiumUseCase

import javax.inject.Inject

class RadarAdapter @Inject constructor(
    private val premiumUseCase: PremiumUseCase
) :
    RecyclerView.Adapter<RadarViewHolder>() {

    private val radar = ArrayList<RadarEventsResponse>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RadarViewHolder {
        return RadarViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RadarViewHolder, position: Int) {
        // Premium status is read again on every bind, so a change appears only on rows bound after
        // it.
        holder.bind(radar[position], premiumUseCase.hasPremiumSubscription())
    }

    override fun getItemCount(): Int {
        return radar.size
    }

    fun updateRadarAll(radars: List<RadarEventsResponse>) {
        radar.clear()
        radar.addAll(radars)
        notifyDataSetChanged()
    }

    fun updateRadarLive(radars: List<RadarEventsResponse>) {
        radar.clear()
        for (response in radars) {
            // Events with null tips or a null liveIddaa pass neither this filter nor the one in
            // updateRadarIddaa, so only updateRadarAll shows them.
            if (response.tips?.liveIddaa == true) {
                radar.add(response)
            }
        }
        notifyDataSetChanged()
    }

    fun updateRadarIddaa(radars: List<RadarEventsResponse>) {
        radar.clear()
        for (response in radars) {
            if (response.tips?.liveIddaa == false) {
                radar.add(response)
            }
        }
        notifyDataSetChanged()
    }
}
