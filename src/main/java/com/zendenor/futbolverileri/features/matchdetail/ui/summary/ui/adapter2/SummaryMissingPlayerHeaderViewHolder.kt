/*
 * Binds the header row above a team's list of unavailable players. The title is the team name
 * followed by a fixed suffix. The team logo URL from LogoUtil is loaded into the image view
 * through the Glide RequestManager that the adapter passes to create.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.summary.ui.adapter2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemSummaryMissingPlayerHeaderBinding
import com.zendenor.futbolverileri.util.LogoUtil
import com.zendenor.futbolverileri.util.extension.inflate
import com.bumptech.glide.RequestManager

class SummaryMissingPlayerHeaderViewHolder(
    private val requestManager: RequestManager,
    private val binding: ItemSummaryMissingPlayerHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(header: SummaryListItem.MissingPlayerHeader) = with(binding) {
        textViewTitle.text = "${header.teamName} - Sakat & Cezalı"
        requestManager.load(LogoUtil.getLogoUrlForTeam(header.teamId)).into(imageViewTeamLogo)
    }

    companion object {
        fun create(parent: ViewGroup, requestManager: RequestManager) =
            SummaryMissingPlayerHeaderViewHolder(
                requestManager,
                parent.inflate(R.layout.item_summary_missing_player_header)
            )
    }
}
