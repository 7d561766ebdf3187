/*
 * Renders one header row. bind picks a string resource by header variant and fills the text view.
 * It then either hides the logo or loads the team's logo URL through Glide, with a fallback
 * drawable for both the loading and the failed state. The adapter calls create to inflate
 * item_head_to_head_header and wrap it.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.headtohead.ui.adapter

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemHeadToHeadHeaderBinding
import com.zendenor.futbolverileri.util.LogoUtil
import com.zendenor.futbolverileri.util.extension.inflate
import com.bumptech.glide.RequestManager

class HeadToHeadHeaderViewHolder(
    private val requestManager: RequestManager,
    private val binding: ItemHeadToHeadHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Every branch sets logo visibility itself, because holders are recycled and a row that last
     * showed a hidden H2H logo may next show a team. The Any result is just the value of the
     * chosen branch.
     */
    fun bind(item: HeadToHeadHeaderItem): Any =
        when (item) {
            is HeadToHeadHeaderItem.H2H -> {
                binding.imageViewTeamLogo.isGone = true
                // The count is passed as text, so a count of 5 fills the resource's placeholder
                // with "5".
                binding.textViewHeader.text = binding.root.context.getString(
                    R.string.last_matches_with_count,
                    item.countOfMatch.toString()
                )
            }

            is HeadToHeadHeaderItem.Away -> {
                binding.imageViewTeamLogo.isVisible = true
                binding.textViewHeader.text = binding.root.context.getString(
                    R.string.team_form_status_away,
                    item.teamName
                )
                // Glide shows ic_no_team_logo while the image loads and keeps it if the load
                // fails, so the view never shows a stale logo from a recycled row.
                requestManager
                    .load(LogoUtil.getLogoUrlForTeam(item.teamId))
                    .placeholder(R.drawable.ic_no_team_logo)
                    .error(R.drawable.ic_no_team_logo)
                    .into(binding.imageViewTeamLogo)
            }

            is HeadToHeadHeaderItem.Home -> {
                binding.imageViewTeamLogo.isVisible = true
                binding.textViewHeader.text = binding.root.context.getString(
                    R.string.team_form_status_home,
                    item.teamName
                )
                requestManager
                    .load(LogoUtil.getLogoUrlForTeam(item.teamId))
                    .placeholder(R.drawable.ic_no_team_logo)
                    .error(R.drawable.ic_no_team_logo)
                    .into(binding.imageViewTeamLogo)
            }

            is HeadToHeadHeaderItem.Team -> {
                binding.imageViewTeamLogo.isVisible = true
                // This resource takes two arguments in order: the team name first, then the match
                // count as text, for example "10".
                binding.textViewHeader.text = binding.root.context.getString(
                    R.string.team_form_status_with_matches_count,
                    item.teamName,
                    item.countOfMatch.toString()
                )
                requestManager
                    .load(LogoUtil.getLogoUrlForTeam(item.teamId))
                    .placeholder(R.drawable.ic_no_team_logo)
                    .error(R.drawable.ic_no_team_logo)
                    .into(binding.imageViewTeamLogo)
            }
        }

    companion object {
        /**
         * The binding comes from inflating item_head_to_head_header against parent, and the
         * request manager is passed through unchanged.
         */
        fun create(
            parent: ViewGroup,
            requestManager: RequestManager
        ): HeadToHeadHeaderViewHolder =
            HeadToHeadHeaderViewHolder(
                requestManager = requestManager,
                binding = parent.inflate(R.layout.item_head_to_head_header),
            )
    }
}
