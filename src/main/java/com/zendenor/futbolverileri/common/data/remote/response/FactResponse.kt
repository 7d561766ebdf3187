/*
 * One fact record as Gson parses it, each field bound to its annotated JSON key.
 */
package com.zendenor.futbolverileri.common.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key absent from the JSON leaves null.
 */
data class FactResponse(
    @SerializedName("eventId") val eventId: Int?,
    @SerializedName("id") val id: Int?,
    @SerializedName("languageCode") val languageCode: String?,
    @SerializedName("seasonId") val seasonId: Int?,
    @SerializedName("statement") val statement: String?,
    @SerializedName("tournamentId") val tournamentId: Int?
)
