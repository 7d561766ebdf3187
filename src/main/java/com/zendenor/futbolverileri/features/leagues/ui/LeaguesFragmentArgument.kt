package com.zendenor.futbolverileri.features.leagues.ui

import android.os.Parcelable
import com.zendenor.futbolverileri.common.domain.model.v3.League
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LeaguesFragmentArgument(
    val screenType: LeaguesScreenType
) : Parcelable {

    /**
     * What a LeaguesFragment lists: the popular leagues and the countries, the leagues of one
     * country, or the user's favourite leagues.
     */
    sealed class LeaguesScreenType : Parcelable {

        @Parcelize
        object PopularLeaguesAndAreas : LeaguesScreenType()

        @Parcelize
        data class LeaguesOfArea(
            val areaId: String,
            val areaName: String,
            val leagues: List<League>
        ) : LeaguesScreenType()

        @Parcelize
        object FavoriteLeagues : LeaguesScreenType()
    }
}
