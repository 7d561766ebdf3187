/*
 * Gson decodes one ad entry into this class, matching each field to its SerializedName key.
 */
package com.zendenor.futbolverileri.common.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin adds a no-argument constructor, so keys absent from
 * the JSON keep "" or 0.
 */
data class AdsResponse(
    @SerializedName("clientType")
    val clientType: String = "",
    @SerializedName("countries")
    val countries: String = "",
    @SerializedName("height")
    val height: Int = 0,
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("platform")
    val platform: String = "",
    @SerializedName("screen")
    val screen: String = "",
    @SerializedName("src")
    val src: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("target")
    val target: String = ""
)
