/*
 * Displays a section title row, looking up its text from a string resource through the row view's
 * context each time it is bound.
 */
package com.zendenor.futbolverileri.features.leagues.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemLeaguesHeaderBinding
import com.zendenor.futbolverileri.util.extension.inflate

internal class LeaguesHeaderViewHolder(private val binding: ItemLeaguesHeaderBinding) : ViewHolder(binding.root) {


    companion object {

        fun create(parent: ViewGroup): LeaguesHeaderViewHolder {
            return LeaguesHeaderViewHolder(parent.inflate(R.layout.item_leagues_header))
        }

    }


    /**
     * titleRes must be a real string resource id, or getString throws Resources.NotFoundException.
     */
    fun bind(header: LeaguesListItem.Header) {
        binding.textViewTitle.text = binding.root.context.getString(header.titleRes)
    }

}
