/*
 * Toolbar view state in which the back button stays off unless a caller enables it.
 */
package com.zendenor.futbolverileri.common.ui

data class LayoutToolbarViewState(
    val hasBackButton: Boolean = false,
)
