/*
 * Shows notification preference rows in a RecyclerView, with list updates diffed by
 * DefaultDiffUtilCallback; call submitList to supply the items.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.notifications.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.zendenor.futbolverileri.util.DefaultDiffUtilCallback

class MatchNotificationPreferencesAdapter(private val onPrefChanged: (type: NotificationPreferenceType, isChecked: Boolean) -> Unit) :
    ListAdapter<MatchNotificationPreferencesListItem, MatchNotificationPreferencesViewHolder>(
        DefaultDiffUtilCallback()
    ) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MatchNotificationPreferencesViewHolder {
        // Every row shares the one onPrefChanged callback, and the row itself tells it which
        // preference type changed.
        return MatchNotificationPreferencesViewHolder.create(parent, onPrefChanged)
    }

    override fun onBindViewHolder(holder: MatchNotificationPreferencesViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
