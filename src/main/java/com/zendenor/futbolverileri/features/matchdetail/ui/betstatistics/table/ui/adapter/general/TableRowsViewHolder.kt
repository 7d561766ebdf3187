/*
 * Inflates the general bet-statistics row through data binding and fills it from one
 * BetAssistResponse. bind wraps the item, the holder's position and the premium flag in a
 * TableItemViewState for the layout. For non-premium users, it also makes the whole row open
 * PremiumActivity when tapped.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.table.ui.adapter.general

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.common.data.remote.response.BetAssistResponse
import com.zendenor.futbolverileri.databinding.ItemBetStatisticsGeneralBinding
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.table.ui.adapter.TableItemViewState
import com.zendenor.futbolverileri.features.premium.ui.PremiumActivity

class TableRowsViewHolder(
    private val binding: ItemBetStatisticsGeneralBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): TableRowsViewHolder {
            // attachToParent is false because RecyclerView adds the row to its parent itself.
            val view = DataBindingUtil.inflate<ItemBetStatisticsGeneralBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_bet_statistics_general,
                parent,
                false
            )
            return TableRowsViewHolder(view)
        }
    }

    fun bind(betAssistResponse: BetAssistResponse, isPremium: Boolean) {
        // adapterPosition is the holder's position in the adapter at the moment of binding.
        binding.viewState = TableItemViewState(betAssistResponse, adapterPosition, isPremium)

        // viewState was just assigned a new object, so the premium flag is what decides whether
        // the tap listener is set.
        if (binding.viewState != null && !isPremium) {
            itemView.setOnClickListener {
                it.context.startActivity(Intent(it.context, PremiumActivity::class.java))
            }
        }

        // Applies the new viewState immediately instead of on the next frame, so a recycled row
        // does not briefly show the previous item's values.
        binding.executePendingBindings()
    }
}
