/*
 * Builds and fills one goal-statistics row: create inflates the item_goal_statistics layout
 * through data binding, and bind wraps a Value and the premium flag in an
 * ItemBetAssistGoalViewState that the layout reads. A row stays tappable only when the user is not
 * premium and the value is not marked free, and a tap then opens PremiumActivity.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.goal.ui.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.common.data.remote.response.Value
import com.zendenor.futbolverileri.databinding.ItemGoalStatisticsBinding
import com.zendenor.futbolverileri.features.premium.ui.PremiumActivity

class ItemBetAssistGoalViewHolder(private val binding: ItemGoalStatisticsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(value: Value, isPremium: Boolean) {
        binding.viewState = ItemBetAssistGoalViewState(value, adapterPosition, isPremium)
        // A locked row opens PremiumActivity on tap; the listener is reset on every bind for recycled rows.
        itemView.setOnClickListener(if (isPremium || value.free == true) null else View.OnClickListener {
            it.context.startActivity(Intent(it.context, PremiumActivity::class.java))
        })
        // Applies the new view state at once, so a recycled row is not laid out with the previous
        // item's values.
        binding.executePendingBindings()
    }

    companion object {

        fun create(parent: ViewGroup): ItemBetAssistGoalViewHolder {
            val binding = DataBindingUtil.inflate<ItemGoalStatisticsBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_goal_statistics,
                parent,
                false
            )
            return ItemBetAssistGoalViewHolder(
                binding
            )
        }
    }
}
