/*
 * Inflates one favorite team row through data binding and gives it a FavoriteTeamViewState, along
 * with a click handler that reports the team id.
 */
package com.zendenor.futbolverileri.features.favorite.teams.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.common.data.remote.response.FavoriteTeamResponse
import com.zendenor.futbolverileri.databinding.ItemFavoriteTeamBinding

class FavoriteTeamViewHolder(private val binding: ItemFavoriteTeamBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: FavoriteTeamResponse, onTeamClicked: (String) -> Unit) {
        binding.viewState = FavoriteTeamViewState(item)
        // Setting the listener on each bind replaces the old one, so a recycled holder reports the
        // team it now shows. A missing team or id is passed on as an empty string.
        binding.team.setOnClickListener {
            val teamId = item.team?.teamId.orEmpty()
            onTeamClicked(teamId)
        }
    }

    companion object {
        fun create(parent: ViewGroup): FavoriteTeamViewHolder {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            val binding: ItemFavoriteTeamBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_favorite_team,
                parent, false
            )
            return FavoriteTeamViewHolder(binding)
        }
    }
}
