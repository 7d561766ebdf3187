/*
 * Holds the odds block of a match as Gson reads it from JSON, with each JSON key mapped to a
 * property through its SerializedName annotation.
 */
package com.zendenor.futbolverileri.common.data.remote.response.v3

import com.google.gson.annotations.SerializedName

data class MatchOddsRemote(
	@SerializedName("ms1")
	val oddsMs1: String?,
	@SerializedName("ms1Id")
	val oddsMs1Id: String?,
	@SerializedName("msX")
	val oddsMsX: String?,
	@SerializedName("msXId")
	val oddsMsXId: String?,
	@SerializedName("ms2")
	val oddsMs2: String?,
	@SerializedName("ms2Id")
	val oddsMs2Id: String?,
	@SerializedName("o25")
	val oddsO25: String?,
	@SerializedName("u25")
	val oddsU25: String?,
	@SerializedName("id")
	val iddaaId: Int,
	@SerializedName("live")
	val iddaaLive: Boolean?,
	@SerializedName("mbs")
	val iddaaMbs: Int
)
