/*
 * Binds a league header row in a RecyclerView by loading the league logo through Glide when a URL
 * exists, showing the league name and passing taps on the whole row to a callback. The companion
 * create method inflates the row layout inside the parent and builds the holder.
 */
package com.zendenor.futbolverileri.features.matches.ui

import android.view.ViewGroup
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemSantraLeagueBinding
import com.zendenor.futbolverileri.util.extension.inflate
import com.bumptech.glide.RequestManager

class MatchListLeagueViewHolder(
    private val binding: ItemSantraLeagueBinding,
    private val requestManager: RequestManager,
    private val onLeagueClicked: (MatchListItem.LeagueHeaderItem) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MatchListItem.LeagueHeaderItem) {

        // Holders are reused, so a league without a logo clears any pending Glide request and the
        // old image, which would otherwise show another league's logo; the else branch makes the
        // view visible again.
        when (item.logoUrl) {
            null -> {
                requestManager.clear(binding.imageViewLeagueFlag)
                binding.imageViewLeagueFlag.setImageDrawable(null)
                binding.imageViewLeagueFlag.visibility = View.GONE
            }
            else -> {
                binding.imageViewLeagueFlag.visibility = View.VISIBLE
                requestManager.load(item.logoUrl).into(binding.imageViewLeagueFlag)
            }
        }

        binding.textViewTitle.text = item.leagueName

        // The listener is replaced on every bind, so a tap reports the item bound most recently to
        // this holder.
        binding.root.setOnClickListener {
            onLeagueClicked(item)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            requestManager: RequestManager,
            onLeagueClicked: (MatchListItem.LeagueHeaderItem) -> Unit
        ): MatchListLeagueViewHolder {
            return MatchListLeagueViewHolder(
                parent.inflate(
                    R.layout.item_santra_league
                ),
                requestManager,
                onLeagueClicked
            )
        }
    }
}
