/*
 * Holds one side's score as nullable integers: the displayed value, normal time and each period.
 */
package com.zendenor.futbolverileri.common.data.remote.response.v3

data class TeamScoreRemote(
    val display: Int?,
    val normalTime: Int?,
    val period1: Int?,
    val period2: Int?
)
