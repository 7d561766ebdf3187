/*
 * Shows one GoalRadarResponse as a RecyclerView row through data binding: create inflates the item
 * layout, and bind hands the item to the layout's viewState variable.
 */
package com.zendenor.futbolverileri.features.goalradar.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.common.data.remote.response.GoalRadarResponse
import com.zendenor.futbolverileri.databinding.ItemGoalAlertBinding

class GoalAlertViewHolder(
    private val binding: ItemGoalAlertBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): GoalAlertViewHolder {
            // attachToParent is false because RecyclerView adds the row to the parent itself.
            val binding = DataBindingUtil.inflate<ItemGoalAlertBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_goal_alert,
                parent,
                false
            )
            return GoalAlertViewHolder(binding)
        }
    }

    fun bind(item: GoalRadarResponse) {
        binding.viewState = item
        // Applies the binding at once, so a recycled row does not keep showing the previous item
        // until the next frame.
        binding.executePendingBindings()
    }
}
