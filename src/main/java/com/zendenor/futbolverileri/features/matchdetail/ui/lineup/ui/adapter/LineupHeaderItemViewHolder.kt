/*
 * Binds one section header row: the title comes from the header type, and each side shows a team
 * name and logo. Both logos load through the shared Glide RequestManager, with ic_no_team_logo
 * used as the placeholder while loading and as the image on error. create inflates
 * item_lineup_header through the inflate extension and wraps the binding together with the request
 * manager.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.lineup.ui.adapter

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemLineupHeaderBinding
import com.zendenor.futbolverileri.util.extension.inflate
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.ViewTarget

class LineupHeaderItemViewHolder(
    private val requestManager: RequestManager,
    private val binding: ItemLineupHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Returns the Glide target of the away logo request only; the home logo request's target is
     * discarded.
     */
    fun bind(header: LineupListItem.Header): ViewTarget<ImageView, Drawable> {
        binding.textViewTitle.text = when (header.type) {
            LineupListItem.Header.HeaderType.StartingLineups ->
                binding.root.context.getString(R.string.starting_lineup)
            LineupListItem.Header.HeaderType.Substitutes ->
                binding.root.context.getString(R.string.substitutions)
        }

        // Each side reads its own field: the home name comes from homeTeam.homeTeam and the away
        // name from awayTeam.awayTeam, because both headers carry full Match objects.
        binding.textViewHome.text = header.homeTeam.homeTeam
        // Glide's into() cancels any earlier request on this ImageView, so a recycled holder does
        // not later show a stale logo from another row.
        requestManager
            .load(header.homeTeam.homeTeamLogoUrl)
            .placeholder(R.drawable.ic_no_team_logo)
            .error(R.drawable.ic_no_team_logo)
            .into(binding.imageViewHomeLogo)

        binding.textViewAway.text = header.awayTeam.awayTeam
        return requestManager
            .load(header.awayTeam.awayTeamLogoUrl)
            .placeholder(R.drawable.ic_no_team_logo)
            .error(R.drawable.ic_no_team_logo)
            .into(binding.imageViewAwayLogo)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            requestManager: RequestManager
        ): LineupHeaderItemViewHolder {
            val binding = parent.inflate<ItemLineupHeaderBinding>(R.layout.item_lineup_header)
            return LineupHeaderItemViewHolder(requestManager, binding)
        }
    }
}
