/*
 * Builds image URLs by appending fixed cdn paths to the base_url string resource. init must run
 * before any getter, or reading the unset lateinit baseUrl throws.
 */
package com.zendenor.futbolverileri.util

import android.content.Context
import com.zendenor.futbolverileri.R

/**
 * Image URLs on the backend given by the base_url setting, e.g. "<base_url>cdn/images/teams/12.png".
 */
object LogoUtil {

    private lateinit var baseUrl: String

    fun init(context: Context) {
        baseUrl = context.getString(R.string.base_url)
    }

    fun getLogoUrlForTeam(teamId: String): String = "${baseUrl}cdn/images/teams/$teamId.png"

    /**
     * League logos use the categories path, so a league and its area share one image. A null id
     * yields "null.png".
     */
    fun getLogoUrlForLeague(areaId: String?): String = getLogoUrlForLeagueArea(areaId)

    fun getLogoUrlForLeagueArea(areaId: String?): String = "${baseUrl}cdn/images/categories/$areaId.png"

    fun getLogoUrlForCompetition(competitionId: String): String =
        "${baseUrl}cdn/images/competitions/$competitionId.png"

    fun getLogoUrlForPlayer(playerId: Int): String = "${baseUrl}cdn/images/players/$playerId.png"
}
