/*
 * Events the match notification preferences screen can send; Close is the only kind.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.notifications

sealed class MatchNotificationPreferencesEvent {
    object Close : MatchNotificationPreferencesEvent()
}
