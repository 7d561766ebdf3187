/*
 * Keeps its own list of goal-radar rows and feeds them to GoalAlertViewHolder; updateGoal is the
 * only way to change that list, and it replaces it completely.
 */
package com.zendenor.futbolverileri.features.goalradar.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.common.data.remote.response.GoalRadarResponse
import javax.inject.Inject

class GoalAlertsAdapter @Inject constructor() : RecyclerView.Adapter<GoalAlertViewHolder>() {

    /**
     * The adapter owns this list; the caller's list is not kept, only its elements are added.
     */
    private val items = arrayListOf<GoalRadarResponse>()

    /**
     * Only one row type exists, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoalAlertViewHolder {
        return GoalAlertViewHolder.create(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: GoalAlertViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    fun updateGoal(items: List<GoalRadarResponse>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
