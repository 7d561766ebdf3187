/*
 * Binds one checkbox row to a preference item. It sets the checked state, labels the box with a
 * string resource chosen by preference type, and reports user toggles through the callback the
 * adapter passes in. The create method inflates the item layout and wraps it in a holder.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.notifications.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemMatchNotificationPreferencesBinding
import com.zendenor.futbolverileri.util.extension.inflate

class MatchNotificationPreferencesViewHolder(
    private val onPrefChanged: (type: NotificationPreferenceType, isChecked: Boolean) -> Unit,
    private val binding: ItemMatchNotificationPreferencesBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(preference: MatchNotificationPreferencesListItem) {
        with(binding) {
            // Clearing the listener first keeps the isChecked assignment below from firing the
            // previous item's callback when a recycled row is rebound. Without this, binding would
            // report a change the user never made.
            checkboxPreferences.setOnCheckedChangeListener(null)
            checkboxPreferences.isChecked = preference.isCheck
            // The lambda captures this bind's preference, so a toggle reports the type the row
            // currently shows.
            checkboxPreferences.setOnCheckedChangeListener { _, isChecked ->
                onPrefChanged(preference.type, isChecked)
            }
            checkboxPreferences.text = root.context.getString(
                when (preference.type) {
                    NotificationPreferenceType.MatchReminder -> R.string.match_reminder
                    NotificationPreferenceType.Lineups -> R.string.lineups
                    NotificationPreferenceType.KickOff -> R.string.pref_kick_off
                    NotificationPreferenceType.HalfTime -> R.string.ht_result
                    NotificationPreferenceType.FullTime -> R.string.ft_result
                    NotificationPreferenceType.StoppageTime -> R.string.stoppage_time
                    NotificationPreferenceType.Goal -> R.string.goal
                    NotificationPreferenceType.Penalty -> R.string.penalty
                    NotificationPreferenceType.RedCard -> R.string.red_card
                    NotificationPreferenceType.Corner -> R.string.corner
                    NotificationPreferenceType.YellowCard -> R.string.yellow_card
                    NotificationPreferenceType.VAR -> R.string.pref_video_assistant_referee
                }
            )
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onPrefChanged: (type: NotificationPreferenceType, isChecked: Boolean) -> Unit
        ): MatchNotificationPreferencesViewHolder {
            val binding = parent.inflate<ItemMatchNotificationPreferencesBinding>(R.layout.item_match_notification_preferences)
            return MatchNotificationPreferencesViewHolder(onPrefChanged, binding)
        }
    }
}
