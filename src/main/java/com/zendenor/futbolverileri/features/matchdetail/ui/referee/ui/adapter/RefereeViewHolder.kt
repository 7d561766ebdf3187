/*
 * Inflates one item_referee_match row through data binding and hands a match to that layout. The
 * adapter makes each holder with create and then fills it with bind, so a holder is reused for
 * different matches as the list scrolls.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.referee.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.common.data.remote.response.MatchResponse
import com.zendenor.futbolverileri.databinding.ItemRefereeMatchBinding

class RefereeViewHolder(private val binding: ItemRefereeMatchBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup
        ): RefereeViewHolder {
            // attachToRoot is false because RecyclerView adds the row to the parent itself, while
            // passing the parent still gives the row its layout params.
            val binding = DataBindingUtil.inflate<ItemRefereeMatchBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_referee_match,
                parent,
                false
            )

            return RefereeViewHolder(binding)
        }
    }

    fun bind(match: MatchResponse) {
        binding.match = match
        // Applies the new match at once rather than on the next frame, so a reused row is not
        // measured or drawn with the previous match.
        binding.executePendingBindings()
    }

}
