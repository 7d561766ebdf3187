/*
 * Shows a list of matches in a RecyclerView: updateMatches replaces the held list, getItemCount
 * reports its size, and each row is built through RefereeViewHolder.create and filled by its bind
 * method.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.referee.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.common.data.remote.response.MatchResponse
import javax.inject.Inject

class RefereeAdapter @Inject constructor() : RecyclerView.Adapter<RefereeViewHolder>() {

    private val matches = ArrayList<MatchResponse>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RefereeViewHolder {
        return RefereeViewHolder.create(parent)
    }

    override fun getItemCount(): Int {
        return matches.size
    }

    override fun onBindViewHolder(holder: RefereeViewHolder, position: Int) {
        val match = matches[position]

        match?.let {
            holder.bind(match)
        }
    }

    fun updateMatches(matches: List<MatchResponse>) {
        // Clearing first makes the call replace the list rather than append to it, so an empty
        // input leaves no rows.
        this.matches.clear()
        this.matches.addAll(matches)

        // With no diff computed, every visible row is rebound.
        notifyDataSetChanged()
    }
}
