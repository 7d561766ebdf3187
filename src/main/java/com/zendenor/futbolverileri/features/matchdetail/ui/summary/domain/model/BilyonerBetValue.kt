/*
 * Holds one match's three odds entries, home win, draw and away win, each as an OlResponse.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.summary.domain.model

import com.zendenor.futbolverileri.common.data.remote.response.OlResponse

data class BilyonerBetValue(
    val betHomeTeam: OlResponse,
    val betDraw: OlResponse,
    val betAwayTeam: OlResponse,
)
