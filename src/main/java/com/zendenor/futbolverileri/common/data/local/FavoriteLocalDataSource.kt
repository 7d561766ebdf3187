package com.zendenor.futbolverileri.common.data.local

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import javax.inject.Inject

/**
 * Stores favourite match ids as one JSON array string under a single preferences key, and keeps
 * Favorites.favoriteMatches equal to it.
 */
class FavoriteLocalDataSource @Inject constructor(context: Context, private val gson: Gson) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(FAVORITE_MATCHES, Context.MODE_PRIVATE)

    fun addFavoriteMatch(matchId: String) {
        val localList = getFavoriteMatches()
        if (!localList.contains(matchId)) localList.add(matchId)
        save(localList)
    }

    fun removeFavoriteMatch(matchId: String) {
        val localList = getFavoriteMatches()
        localList.remove(matchId)
        save(localList)
    }

    fun getFavoriteMatches(): ArrayList<String> {
        // Gson returns null for the empty default, so before the first save this is an empty list.
        val localList: ArrayList<String>? = gson.fromJson(
            sharedPreferences.getString(SHARED_PREFERENCE_FAVORITE_MATCH, ""),
            ArrayList<String>().javaClass
        )
        return localList ?: ArrayList()
    }

    private fun save(localList: ArrayList<String>) {
        sharedPreferences.edit()
            .putString(SHARED_PREFERENCE_FAVORITE_MATCH, gson.toJson(localList))
            .apply()
        Favorites.favoriteMatches = localList
    }

    companion object {
        private const val FAVORITE_MATCHES = "FAVORITE_MATCHES"
        private const val SHARED_PREFERENCE_FAVORITE_MATCH = "SHARED_PREFERENCE_FAVORITE_MATCH"
    }
}
