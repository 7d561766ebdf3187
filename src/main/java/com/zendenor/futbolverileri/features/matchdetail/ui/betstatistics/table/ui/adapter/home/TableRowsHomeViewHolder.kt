/*
 * Inflates the home-variant bet-statistics row with data binding and binds one BetAssistResponse
 * to it. The layout reads a TableItemViewState built from the item, the holder's adapter position
 * and the premium flag. For non-premium users, a tap anywhere on the row starts PremiumActivity.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.table.ui.adapter.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.common.data.remote.response.BetAssistResponse
import com.zendenor.futbolverileri.databinding.ItemBetStatisticsHomeBinding
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.table.ui.adapter.TableItemViewState
import com.zendenor.futbolverileri.features.premium.ui.PremiumActivity

class TableRowsHomeViewHolder(
    private val binding: ItemBetStatisticsHomeBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): TableRowsHomeViewHolder {
            // The row is not attached here; RecyclerView attaches it when it lays out the holder.
            val view = DataBindingUtil.inflate<ItemBetStatisticsHomeBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_bet_statistics_home,
                parent,
                false
            )

            return TableRowsHomeViewHolder(view)
        }
    }

    fun bind(betAssistResponse: BetAssistResponse, isPremium: Boolean) {
        // The position is read at bind time and is stored in the view state together with the
        // item.
        binding.viewState = TableItemViewState(betAssistResponse, adapterPosition, isPremium)

        // Because viewState was just assigned, only a false isPremium leads to the row getting the
        // PremiumActivity listener.
        if (binding.viewState != null && !isPremium) {
            itemView.setOnClickListener {
                it.context.startActivity(Intent(it.context, PremiumActivity::class.java))
            }
        }
        // Forces the binding to apply now, so the row shows this item's values before RecyclerView
        // measures and draws it.
        binding.executePendingBindings()
    }
}
