/*
 * Inflates the bet-tip row with data binding and fills it from a fresh TipItemViewState on each
 * bind. The click listener is reset on every bind, because recycled holders would otherwise keep
 * handlers from an earlier tip. The view state is set before executePendingBindings flushes it to
 * the views.
 */
package com.zendenor.futbolverileri.features.bettips.ui.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.common.data.remote.response.Tip
import com.zendenor.futbolverileri.databinding.ItemBetTipsBinding
import com.zendenor.futbolverileri.features.premium.ui.PremiumActivity

class TipViewHolder(private val binding: ItemBetTipsBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): TipViewHolder {

            val layoutInflater = LayoutInflater.from(parent.context)

            // attachToRoot is false because RecyclerView adds the row itself; parent is still
            // passed so the layout params are resolved.
            val binding =
                    DataBindingUtil.inflate<ItemBetTipsBinding>(
                            layoutInflater,
                            R.layout.item_bet_tips,
                            parent,
                            false
                    )

            return TipViewHolder(binding)
        }
    }

    fun bind(tip: Tip, isPremium: Boolean) {

        binding.viewState = TipItemViewState(tip, isPremium)

        // Pending tips are locked for non-premium users and open the premium screen instead
        itemView.setOnClickListener(null)
        // The listener was cleared just above because this holder may be reused. Without that, a
        // settled tip could keep opening the premium screen.
        binding.viewState?.let {
            // For example, a non-premium user with a PENDING tip gets the redirect, while a
            // premium user or a WON or LOST tip gets no listener.
            if (!isPremium && it.viewVisibilty()) {
                itemView.setOnClickListener { view ->
                    view.context.startActivity(Intent(view.context, PremiumActivity::class.java))
                }
            }
        }

        // Applies the binding right away instead of on the next frame, so a recycled row never
        // briefly shows the previous tip.
        binding.executePendingBindings()

    }
}
