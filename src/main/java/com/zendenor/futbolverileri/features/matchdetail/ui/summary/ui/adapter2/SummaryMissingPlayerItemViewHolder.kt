/*
 * Binds one unavailable player's row: a photo loaded through Glide, the name, a localised reason
 * with an optional doubtful marker, and season stats. Stats may be absent. Counts read straight
 * from them then show empty text, while the two derived counts treat missing parts as zero and
 * show 0.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.summary.ui.adapter2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemSummaryMissingPlayerItemBinding
import com.zendenor.futbolverileri.util.LogoUtil
import com.zendenor.futbolverileri.util.extension.inflate
import com.zendenor.futbolverileri.util.extension.orZero
import com.bumptech.glide.RequestManager

class SummaryMissingPlayerItemViewHolder(
    private val requestManager: RequestManager,
    private val binding: ItemSummaryMissingPlayerItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SummaryListItem.MissingPlayerItem) = with(binding) {
        binding.root.context.run {
            requestManager.load(LogoUtil.getLogoUrlForPlayer(item.player.playerId)).into(imageViewPlayer)
            textViewPlayerName.text = item.player.playerName
            // Any reason other than suspended or injured, including null, falls back to the other
            // label.
            val playerReason = when (item.player.playerReason) {
                "suspended" -> getString(R.string.suspended)
                "injured" -> getString(R.string.injured)
                else -> getString(R.string.other)
            }
            // Only the doubtful status adds a bracketed label; any other status gives an empty
            // string, which leaves a trailing space in the combined text.
            val playerStatus = when (item.player.playerStatus) {
                "doubtful" -> String.format("(%s)", getString(R.string.doubtful))
                else -> ""
            }
            textViewPlayerStatus.text = String.format("%s %s", playerReason, playerStatus)
        }
        textViewPlayed.text = item.player.stats?.matchesPlayed?.toString().orEmpty()
        // Starts are matches played minus substitute appearances: 20 played with 5 as a substitute
        // shows 15.
        textView11.text = (item.player.stats?.matchesPlayed.orZero() - item.player.stats?.substitutedIn.orZero()).toString()
        textViewGoal.text = item.player.stats?.goalsScored?.toString().orEmpty()
        textViewAssist.text = item.player.stats?.assists?.toString().orEmpty()
        // The red card column adds direct reds and second-yellow reds: 1 and 2 show 3.
        textViewRedCard.text = (item.player.stats?.redCards.orZero() + item.player.stats?.yellowRedCards.orZero()).toString()
        textViewYellowCard.text = item.player.stats?.yellowCards?.toString().orEmpty()
    }

    companion object {
        fun create(parent: ViewGroup, requestManager: RequestManager) = SummaryMissingPlayerItemViewHolder(
            requestManager,
            parent.inflate(R.layout.item_summary_missing_player_item)
        )
    }
}
