/*
 * Derives the forum empty-state flag, true only when there are zero messages.
 */
package com.zendenor.futbolverileri.features.forum.ui

data class ForumViewState(
    private val messageCount: Int
) {
    val emptyStateVisibility get() = messageCount == 0
}
