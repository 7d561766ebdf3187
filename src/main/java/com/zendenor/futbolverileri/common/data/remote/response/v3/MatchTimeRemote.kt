/*
 * Carries the match minute and time as strings; with no SerializedName, Gson matches JSON keys to
 * these property names.
 */
package com.zendenor.futbolverileri.common.data.remote.response.v3

data class MatchTimeRemote(
	val matchMin: String?,
	val matchTime: String?
)
