/*
 * Wraps the JSON "h2h" array; the list is null, not empty, when the key is absent.
 */
package com.zendenor.futbolverileri.common.data.remote.response

import com.zendenor.futbolverileri.common.data.remote.response.v3.H2HRemote
import com.google.gson.annotations.SerializedName

data class HeadToHeadResponse(
    @SerializedName("h2h")
    val h2h: List<H2HRemote>?
)
