/*
 * Holds the data binding for one away-table row. bind builds a TableItemViewState from the
 * response, the row's current adapter position and the premium flag. It then applies the binding
 * at once. For non-premium users it also makes the whole row open PremiumActivity when tapped.
 * create inflates the row layout and is the only construction path that TableAwayAdapter uses.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.table.ui.adapter.away

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.common.data.remote.response.BetAssistResponse
import com.zendenor.futbolverileri.databinding.ItemBetStatisticsAwayBinding
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.table.ui.adapter.TableItemViewState
import com.zendenor.futbolverileri.features.premium.ui.PremiumActivity

class TableRowsAwayViewHolder(private val binding: ItemBetStatisticsAwayBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(betAssistResponse: BetAssistResponse,isPremium: Boolean) {
        // adapterPosition is read while binding, and it becomes the rank shown in the row.
        binding.viewState =
            TableItemViewState(betAssistResponse, adapterPosition, isPremium)
        // Applies the new values at once instead of on the next frame, so a recycled row does not
        // briefly show the previous team.
        binding.executePendingBindings()
        binding.viewState?.let {
            // Non-premium users are sent to the premium screen when tapping a row
            if (!isPremium) {
                itemView.setOnClickListener {
                    // The context comes from the tapped view, so the activity starts from the host
                    // screen's context.
                    it.context.startActivity(Intent(it.context, PremiumActivity::class.java))
                }
            }
        }
    }

    companion object {
        /**
         * Called from TableAwayAdapter.onCreateViewHolder once for each new row view.
         */
        fun create(parent: ViewGroup): TableRowsAwayViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val binding = DataBindingUtil.inflate<ItemBetStatisticsAwayBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_bet_statistics_away,
                parent,
                false
            )
            return TableRowsAwayViewHolder(binding)
        }
    }
}
