/*
 * Holds one flag telling the UI whether to show a loading indicator.
 */
package com.zendenor.futbolverileri.common.ui

data class LayoutLoadingViewState(
    val isLoading: Boolean,
)
