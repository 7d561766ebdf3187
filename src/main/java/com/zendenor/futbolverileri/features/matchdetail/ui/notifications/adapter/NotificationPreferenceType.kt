/*
 * Match events a user can toggle notifications for; the view holder gives each value its checkbox
 * label.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.notifications.adapter

enum class NotificationPreferenceType {
    MatchReminder,
    Lineups,
    KickOff,
    HalfTime,
    FullTime,
    StoppageTime,
    Goal,
    Penalty,
    RedCard,
    Corner,
    YellowCard,
    VAR
}
