/*
 * Gson builds one market from JSON by the @SerializedName keys, and every field is nullable, so a
 * key missing from the payload leaves that field null.
 */
package com.zendenor.futbolverileri.common.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Each ol entry is parsed into an OlResponse in the same Gson pass, so a market brings its nested
 * list with it.
 */
data class MarketResponse(
    @SerializedName("bn")
    val bn: String?,
    @SerializedName("btri")
    val btri: Int?,
    @SerializedName("ei")
    val ei: Int?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("marketId")
    val marketId: Int?,
    @SerializedName("mbc")
    val mbc: Int?,
    @SerializedName("mi")
    val mi: Int?,
    @SerializedName("mn")
    val mn: String?,
    @SerializedName("mv")
    val mv: Int?,
    @SerializedName("ol")
    val ol: List<OlResponse>?
)
