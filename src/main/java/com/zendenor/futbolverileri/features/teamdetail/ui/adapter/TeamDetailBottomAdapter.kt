/*
 * Lists season groups in the bottom sheet. Each row holder gets the owning sheet so a tap can
 * dismiss it.
 */
package com.zendenor.futbolverileri.features.teamdetail.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.common.data.remote.response.TeamDetailSeasonGroupResponse
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class TeamDetailBottomAdapter @Inject constructor(private val fragment: BottomSheetDialogFragment) : RecyclerView.Adapter<TeamDetailViewHolder>() {
    /**
     * The adapter keeps its own list, so later changes to the caller's list don't show until
     * addData runs again.
     */
    private val items = ArrayList<TeamDetailSeasonGroupResponse>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : TeamDetailViewHolder {
        return TeamDetailViewHolder.create(parent, fragment)
    }

    override fun onBindViewHolder(holder: TeamDetailViewHolder, position: Int){
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    /**
     * Replaces all rows. It clears first, so an empty list empties the view, and it calls
     * notifyDataSetChanged because there is no per-item diff.
     */
    fun addData(items: List<TeamDetailSeasonGroupResponse>){
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
