/*
 * Converts a remote season into the domain LeagueSeason, defaulting missing numbers to 0, text to
 * empty and flags to false, and turning both date strings into parsed dates.
 */
package com.zendenor.futbolverileri.common.data.remote.response.mapper

import com.zendenor.futbolverileri.common.data.remote.response.v3.LeagueSeasonRemote
import com.zendenor.futbolverileri.common.domain.model.v3.LeagueSeason
import com.zendenor.futbolverileri.util.extension.FormattedDate
import com.zendenor.futbolverileri.util.extension.parse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LeagueSeasonMapper @Inject constructor() : Mapper<LeagueSeasonRemote, LeagueSeason> {

    /**
     * Each date string is wrapped in FormattedDate with the shared pattern and then parsed; a
     * missing date reaches parse as an empty string.
     */
    override fun map(from: LeagueSeasonRemote) = LeagueSeason(
        id = from.id ?: 0,
        name = from.name ?: "",
        startDate = FormattedDate(
            date = from.startDate ?: "",
            format = FORMATTED_DATE_FORMAT
        ).parse(),
        endDate = FormattedDate(
            date = from.endDate ?: "",
            format = FORMATTED_DATE_FORMAT
        ).parse(),
        competitionId = from.competitionId ?: "",
        active = from.active ?: false,
        includesVenues = from.includesVenues ?: false,
        includesStandings = from.includesStandings ?: false,
    )

    companion object {
        // Pattern for both startDate and endDate: four-digit year, two-digit month and two-digit
        // day joined by hyphens.
        private const val FORMATTED_DATE_FORMAT = "yyyy-MM-dd"
    }
}
