/*
 * Gson fills this from a JSON object whose short keys match the property names one to one, leaving
 * absent keys null.
 */
package com.zendenor.futbolverileri.common.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Only o and po hold decimals as Double; other numbers are Int.
 */
data class OlResponse(
    @SerializedName("btri")
    val btri: Int?,
    @SerializedName("csn")
    val csn: String?,
    @SerializedName("ei")
    val ei: Int?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("mi")
    val mi: Int?,
    @SerializedName("mn")
    val mn: String?,
    @SerializedName("o")
    val o: Double?,
    @SerializedName("oi")
    val oi: Int?,
    @SerializedName("on")
    val on: String?,
    @SerializedName("ov")
    val ov: Int?,
    @SerializedName("ovalue")
    val ovalue: Int?,
    @SerializedName("po")
    val po: Double?
)
