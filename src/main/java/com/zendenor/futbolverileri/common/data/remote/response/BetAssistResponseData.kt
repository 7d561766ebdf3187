/*
 * Pairs a name with BetAssistResponse rows; either is null if its JSON key is absent.
 */
package com.zendenor.futbolverileri.common.data.remote.response

import com.google.gson.annotations.SerializedName

data class BetAssistResponseData(
    @SerializedName("name")
    val name: String?,
    @SerializedName("rows")
    val rows: List<BetAssistResponse>?
)
