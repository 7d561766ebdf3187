/*
 * Shows a list of tips as rows that each use a TipViewHolder. updateTips replaces the whole list,
 * and each bind asks PremiumUseCase for the current premium status.
 */
package com.zendenor.futbolverileri.features.bettips.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zendenor.futbolverileri.common.data.remote.response.Tip
import com.zendenor.futbolverileri.features.premium.domain.PremiumUseCase

import javax.inject.Inject

class TipListAdapter @Inject constructor(private val premiumUseCase: PremiumUseCase) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter keeps its own copy, so later changes to the caller's list do not reach it.
     */
    private val tips = ArrayList<Tip>()

    var proItemClickListener: (() -> Unit)? = null

    var hasTipsSubscription = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TipViewHolder.create(parent)
    }

    override fun getItemCount(): Int = tips.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is TipViewHolder) {
            // Premium status is queried on every bind, so a change in subscription appears once
            // rows are rebound.
            holder.bind(tips[position], premiumUseCase.hasPremiumSubscription())
        }
    }

    fun updateTips(tips: List<Tip>) {
        this.tips.clear()
        this.tips.addAll(tips)
        // Redraws every row without item animations.
        notifyDataSetChanged()
    }
}
