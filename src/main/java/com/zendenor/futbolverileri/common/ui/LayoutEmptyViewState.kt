/*
 * Holds one flag telling the UI whether to show an empty state.
 */
package com.zendenor.futbolverileri.common.ui

data class LayoutEmptyViewState(
    val isEmpty: Boolean,
)
