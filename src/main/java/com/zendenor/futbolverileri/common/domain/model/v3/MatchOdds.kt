/*
 * Holds a match's odds as strings together with their ids; only iddaaId, iddaaLive and iddaaMbs
 * are non-null.
 */
package com.zendenor.futbolverileri.common.domain.model.v3

data class MatchOdds(
    val ms1: String?,
    val msX: String?,
    val ms2: String?,
    val ms1Id: String?,
    val msXId: String?,
    val ms2Id: String?,
    val oddsO25: String?,
    val oddsU25: String?,
    val iddaaId: Int,
    val iddaaLive: Boolean,
    val iddaaMbs: Int
)
