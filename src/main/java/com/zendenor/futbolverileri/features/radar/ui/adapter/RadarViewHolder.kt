/*
 * Binds one radar event to the item_radar data-binding layout and decides whether tapping the row
 * opens PremiumActivity. The adapter makes holders through create and calls bind each time a row
 * is shown, passing the premium flag.
 */
package com.zendenor.futbolverileri.features.radar.ui.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.common.data.remote.response.RadarEventsResponse
import com.zendenor.futbolverileri.databinding.ItemRadarBinding
import com.zendenor.futbolverileri.features.premium.ui.PremiumActivity

class RadarViewHolder(private val binding: ItemRadarBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(radar: RadarEventsResponse, isPremium: Boolean) {
        binding.viewState = RadarViewState(radar, isPremium)
        val viewState = binding.viewState
        // Pending tips are locked for non-premium users; tapping opens the premium screen
        if (viewState != null && !isPremium && viewState.viewVisibilty()) {
            itemView.setOnClickListener {
                val context = it.context
                context.startActivity(Intent(context, PremiumActivity::class.java))
            }
        } else itemView.setOnClickListener(null)
        // Applies the new view state at once instead of on the next frame, so a recycled row does
        // not briefly show the previous event.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup): RadarViewHolder {
            val binding: ItemRadarBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_radar,
                parent,
                false
            )
            return RadarViewHolder(binding)
        }
    }
}
