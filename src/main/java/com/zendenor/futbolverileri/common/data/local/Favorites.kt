package com.zendenor.futbolverileri.common.data.local

/**
 * In-memory copy of the favourite ids, read by the screens' is-favourite checks. The local data
 * sources fill and update it.
 */
object Favorites {

    var favoriteMatches = ArrayList<String>()

    var favoriteTeams = ArrayList<String>()

    private var favoriteLeagues: List<String> = listOf()

    fun isFavoriteMatch(matchId: String): Boolean = favoriteMatches.contains(matchId)

    fun isFavoriteTeam(teamId: String): Boolean = favoriteTeams.contains(teamId)

    fun getIdsOfFavoriteMatches(): List<String> = favoriteMatches

    fun saveFavoriteTeam(teamId: String) {
        favoriteTeams.add(teamId)
    }

    fun removeTeamFromFavorite(teamId: String) {
        favoriteTeams.remove(teamId)
    }

    fun setFavoriteLeague(leagues: List<String>) {
        favoriteLeagues = leagues
    }

    fun isFavoriteLeague(leagueId: String): Boolean = favoriteLeagues.contains(leagueId)

    fun getIdsOfFavoriteLeagues(): List<String> = favoriteLeagues
}
