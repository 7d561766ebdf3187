/*
 * One checkbox row: which notification preference it stands for and whether it is checked.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.notifications.adapter

data class MatchNotificationPreferencesListItem(
    val type: NotificationPreferenceType,
    val isCheck: Boolean
)
