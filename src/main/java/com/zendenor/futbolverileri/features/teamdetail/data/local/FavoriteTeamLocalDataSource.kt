/*
 * Stores favorite team ids on the device as a single JSON array string in a private
 * SharedPreferences file. Each method re-reads and parses that string, so no list is held between
 * calls; add and remove rewrite the whole list and also pass the same id to Favorites.
 */
package com.zendenor.futbolverileri.features.teamdetail.data.local

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.zendenor.futbolverileri.common.data.local.Favorites
import com.google.gson.Gson
import java.util.ArrayList
import javax.inject.Inject

class FavoriteTeamLocalDataSource @Inject constructor(context: Context, private val gson: Gson) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(FAVORITE_TEAMS, Context.MODE_PRIVATE)

    fun addFavoriteTeam(teamId: String) {

        // With nothing saved yet, the default empty string makes Gson return null, which the next
        // line replaces with an empty list.
        var localList: ArrayList<String>? = gson.fromJson(
            sharedPreferences.getString(SHARED_PREFERENCE_FAVORITE_TEAM, ""),
            ArrayList<String>().javaClass
        )
        if (localList == null) localList = ArrayList()
        // Ids are not checked for duplicates, so adding "5" to ["5"] stores ["5","5"].
        localList.add(teamId)

        Favorites.saveFavoriteTeam(teamId)

        val editor = sharedPreferences.edit()
        editor.putString(SHARED_PREFERENCE_FAVORITE_TEAM, gson.toJson(localList))
        editor.apply()

        Log.i("FAVORITE", "Team ($teamId) Added to Favorites")
    }

    fun removeFavoriteTeam(teamId: String) {

        var localList: ArrayList<String>? = gson.fromJson(
            sharedPreferences.getString(SHARED_PREFERENCE_FAVORITE_TEAM, ""),
            ArrayList<String>().javaClass
        )
        if (localList == null) localList = ArrayList()
        // Only the first matching entry is removed, and an absent id leaves the list unchanged,
        // though it is still written back.
        localList.remove(teamId)

        Favorites.removeTeamFromFavorite(teamId)

        val editor = sharedPreferences.edit()
        editor.putString(SHARED_PREFERENCE_FAVORITE_TEAM, gson.toJson(localList))
        editor.apply()

        Log.i("FAVORITE", "Team ($teamId) Removed from Favorites")
    }

    fun getFavoriteTeams(): ArrayList<String> {
        var localList: ArrayList<String>? = gson.fromJson(
            sharedPreferences.getString(SHARED_PREFERENCE_FAVORITE_TEAM, ""),
            ArrayList<String>().javaClass
        )
        if (localList == null) localList = ArrayList()
        Log.i("FAVORITE", "All Favorite Teams Size (${localList.size})")
        return localList
    }

    companion object {
        private const val FAVORITE_TEAMS = "FAVORITE_TEAMS"
        private const val SHARED_PREFERENCE_FAVORITE_TEAM = "SHARED_PREFERENCE_FAVORITE_TEAM"
    }
}
