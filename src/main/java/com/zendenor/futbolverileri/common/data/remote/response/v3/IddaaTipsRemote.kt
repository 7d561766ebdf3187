/*
 * Pairs one match with its tips; the tip list may be null.
 */
package com.zendenor.futbolverileri.common.data.remote.response.v3

data class IddaaTipsRemote(
    val match: MatchRemote,
    val tips: List<BetTips>?
)
