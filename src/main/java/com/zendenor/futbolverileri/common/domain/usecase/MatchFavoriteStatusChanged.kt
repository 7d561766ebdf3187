/*
 * An event posted on EventBus that carries a match id and that match's new favorite state.
 */
package com.zendenor.futbolverileri.common.domain.usecase

class MatchFavoriteStatusChanged(
    val matchId: String,
    val isFavorite: Boolean,
)
