/*
 * Pairs head-to-head statistics with the home and away team ids, either of which may be null.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.summary.domain.model

import com.zendenor.futbolverileri.common.data.remote.response.DetailResponse

data class SummaryHeadToHeadStats(
    val homeTeamId: String?,
    val awayTeamId: String?,
    val stats: DetailResponse.H2hStats
)
