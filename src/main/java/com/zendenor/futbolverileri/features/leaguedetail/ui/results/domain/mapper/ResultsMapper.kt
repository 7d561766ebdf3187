package com.zendenor.futbolverileri.features.leaguedetail.ui.results.domain.mapper

import javax.inject.Inject

/**
 * Only its injectable no-arg constructor is used (ResultsMapper_Factory); results are mapped by
 * LeagueWeekResultMapper.
 */
class ResultsMapper @Inject constructor()
