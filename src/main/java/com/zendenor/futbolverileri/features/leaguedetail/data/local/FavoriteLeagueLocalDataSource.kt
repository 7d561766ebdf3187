package com.zendenor.futbolverileri.features.leaguedetail.data.local

import android.content.Context
import android.content.SharedPreferences
import com.zendenor.futbolverileri.common.data.local.Favorites
import com.google.gson.Gson
import java.util.ArrayList
import javax.inject.Inject

/**
 * Stores favourite league ids as one JSON array string, like FavoriteTeamLocalDataSource does for
 * teams, and keeps the in-memory Favorites list in step with it.
 */
class FavoriteLeagueLocalDataSource @Inject constructor(context: Context, private val gson: Gson) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(FAVORITE_LEAGUES, Context.MODE_PRIVATE)

    fun addFavoriteLeague(leagueId: String) {
        val localList = getFavoriteLeagues()
        localList.add(leagueId)
        save(localList)
    }

    fun removeFavoriteLeague(leagueId: String) {
        val localList = getFavoriteLeagues()
        localList.remove(leagueId)
        save(localList)
    }

    fun getFavoriteLeagues(): ArrayList<String> {
        // Gson returns null for the empty default, so before the first save this is empty.
        val localList: ArrayList<String>? = gson.fromJson(
            sharedPreferences.getString(SHARED_PREFERENCE_FAVORITE_LEAGUE, ""),
            ArrayList<String>().javaClass
        )
        return localList ?: ArrayList()
    }

    private fun save(localList: ArrayList<String>) {
        sharedPreferences.edit()
            .putString(SHARED_PREFERENCE_FAVORITE_LEAGUE, gson.toJson(localList))
            .apply()
        Favorites.setFavoriteLeague(localList)
    }

    companion object {
        private const val FAVORITE_LEAGUES = "FAVORITE_LEAGUES"
        private const val SHARED_PREFERENCE_FAVORITE_LEAGUE = "SHARED_PREFERENCE_FAVORITE_LEAGUE"
    }
}
