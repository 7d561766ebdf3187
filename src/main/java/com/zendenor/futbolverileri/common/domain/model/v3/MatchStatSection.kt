package com.zendenor.futbolverileri.common.domain.model.v3

/**
 * A named group of statistic rows (e.g. attacks, passes) of one match period.
 */
data class MatchStatSection(
    val name: String,
    val items: List<MatchStats>
)
