/*
 * Holds the favorite team rows for a RecyclerView, creates view holders on demand and binds each
 * row with the shared click callback. updateData swaps in a whole new list at once.
 */
package com.zendenor.futbolverileri.features.favorite.teams.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.common.data.remote.response.FavoriteTeamResponse

class FavoriteTeamAdapter(
    private val onTeamClicked: (String) -> Unit
) : RecyclerView.Adapter<FavoriteTeamViewHolder>() {

    private val items = ArrayList<FavoriteTeamResponse>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteTeamViewHolder {
        return FavoriteTeamViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: FavoriteTeamViewHolder, position: Int) {
        holder.bind(items[position], onTeamClicked)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Copies the given elements into the adapter's own list, then redraws every row, so lint's
     * warning about a full refresh is suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(items: List<FavoriteTeamResponse>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
