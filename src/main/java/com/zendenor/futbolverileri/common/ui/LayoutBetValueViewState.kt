/*
 * Adapts an OlResponse for display, turning a null name into empty text and a null value into "0".
 */
package com.zendenor.futbolverileri.common.ui

import com.zendenor.futbolverileri.common.data.remote.response.OlResponse

data class LayoutBetValueViewState(
    private val ol: OlResponse
) {
    val name: String get() = ol.csn.orEmpty()

    val value: String get() = ol.o?.toString() ?: "0"
}
