/*
 * Renders a promotion-zone row: a small background tinted with the item's colour string, next to
 * the zone name. create inflates the row layout for the adapter, and bind builds a fresh tinted
 * drawable on every call, so reused holders never keep an old colour.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui.standings.ui.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemStandingsPromotionBinding
import com.zendenor.futbolverileri.util.extension.inflate

class StandingsPromotionViewHolder(
    private val binding: ItemStandingsPromotionBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: StandingListItem.Promotion) = binding.run {
        val context = root.context
        val normalDrawable = ContextCompat.getDrawable(context, R.drawable.background_standing_rank)!!
        val wrappedDrawable = DrawableCompat.wrap(normalDrawable)

        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws for
        // anything else. SRC_ATOP keeps the shape's transparency but paints it in that colour.
        try {
            wrappedDrawable.setColorFilter(
                Color.parseColor(item.colorAsString),
                PorterDuff.Mode.SRC_ATOP
            )
        } catch (e: Exception) {
            // An unparsable colour leaves the drawable untinted
        }

        viewPromotion.background = wrappedDrawable
        textViewPromotion.text = item.name
    }

    companion object {

        fun create(parent: ViewGroup): StandingsPromotionViewHolder = StandingsPromotionViewHolder(
            parent.inflate(R.layout.item_standings_promotion)
        )
    }
}
