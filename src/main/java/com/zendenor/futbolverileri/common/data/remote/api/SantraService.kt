/*
 * Declares the main backend API as Retrofit suspend functions. They are grouped for the match
 * list, match detail, tips, notifications, leagues, team detail, pro statistics, forum, goal
 * alerts and bet radar. Each function is one HTTP call whose answer is wrapped in GeneralResponse;
 * repositories such as LocaleDataRepository pass it through BaseRepository.apiCall. Reads are GETs
 * with query parameters, and writes are POSTs.
 */
package com.zendenor.futbolverileri.common.data.remote.api

import com.zendenor.futbolverileri.common.data.remote.request.AddFavoriteTeamRequest
import com.zendenor.futbolverileri.common.data.remote.request.AddGoalAlertNotifyRequest
import com.zendenor.futbolverileri.common.data.remote.request.DeleteFavoriteTeamRequest
import com.zendenor.futbolverileri.common.data.remote.request.FavoriteAddRequest
import com.zendenor.futbolverileri.common.data.remote.request.MatchNotificationPreferencesRemote
import com.zendenor.futbolverileri.common.data.remote.request.RemoveFavoriteRequest
import com.zendenor.futbolverileri.common.data.remote.request.SentForumMessageRequest
import com.zendenor.futbolverileri.common.data.remote.response.AdsResponse
import com.zendenor.futbolverileri.common.data.remote.response.BetEventsResponse
import com.zendenor.futbolverileri.common.data.remote.response.BetResponse
import com.zendenor.futbolverileri.common.data.remote.response.DetailResponse
import com.zendenor.futbolverileri.common.data.remote.response.FactsResponse
import com.zendenor.futbolverileri.common.data.remote.response.FavoriteTeamResponse
import com.zendenor.futbolverileri.common.data.remote.response.ForumContent
import com.zendenor.futbolverileri.common.data.remote.response.ForumResponse
import com.zendenor.futbolverileri.common.data.remote.response.GeneralResponse
import com.zendenor.futbolverileri.common.data.remote.response.GoalRadarResponse
import com.zendenor.futbolverileri.common.data.remote.response.HeadToHeadResponse
import com.zendenor.futbolverileri.common.data.remote.response.IddaaRadarResponse
import com.zendenor.futbolverileri.common.data.remote.response.MatchEventResponse
import com.zendenor.futbolverileri.common.data.remote.response.RefereeResponse
import com.zendenor.futbolverileri.common.data.remote.response.StandingsResponse
import com.zendenor.futbolverileri.common.data.remote.response.StatsResponse
import com.zendenor.futbolverileri.common.data.remote.response.TeamDetailMatchesResponse
import com.zendenor.futbolverileri.common.data.remote.response.TeamHeaderDetailReposonse
import com.zendenor.futbolverileri.common.data.remote.response.TeamSeasonDetailResponse
import com.zendenor.futbolverileri.common.data.remote.response.TimelineResponse
import com.zendenor.futbolverileri.common.data.remote.response.v3.BetTips
import com.zendenor.futbolverileri.common.data.remote.response.v3.IddaaTipsRemote
import com.zendenor.futbolverileri.common.data.remote.response.v3.LeagueAreaRemote
import com.zendenor.futbolverileri.common.data.remote.response.v3.LeagueDetailRemote
import com.zendenor.futbolverileri.common.data.remote.response.v3.LeagueRemote
import com.zendenor.futbolverileri.common.data.remote.response.v3.LeagueWeekFixtureRemote
import com.zendenor.futbolverileri.common.data.remote.response.v3.LeagueWeekResultRemote
import com.zendenor.futbolverileri.common.data.remote.response.v3.MatchDetailRemote
import com.zendenor.futbolverileri.common.data.remote.response.v3.MatchLineupRemote
import com.zendenor.futbolverileri.common.data.remote.response.v3.MatchMissingPlayersResponse
import com.zendenor.futbolverileri.common.data.remote.response.v3.MatchRemote
import com.zendenor.futbolverileri.common.data.remote.response.v3.MatchStatChart
import com.zendenor.futbolverileri.common.data.remote.response.v3.MatchStatsResponse
import com.zendenor.futbolverileri.common.domain.model.v3.Geo

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths have no leading slash, as in UserServices. Writes without a body send their id as a query
 * parameter of a POST.
 */
interface SantraService {

    // Matches
    @GET("api/v1/matches")
    suspend fun fetchMatchesByDate(@Query("date") date: String): GeneralResponse<List<LeagueRemote>>

    /**
     * Keyed by the same date query as fetchMatchesByDate, so one date string can fetch a day's
     * matches and their instant stats.
     */
    @GET("api/v1/matches/instant")
    suspend fun fetchInstantStats(@Query("date") date: String): GeneralResponse<List<StatsResponse>>

    /**
     * screen names where the banner goes; the answer is one AdsResponse, not a list.
     */
    @GET("api/v1/ads/banner")
    suspend fun fetchBannerAd(@Query("screen") screen: String): GeneralResponse<AdsResponse>

    /**
     * Sends no parameters, so the answer depends only on the request itself.
     */
    @GET("api/v1/geo")
    suspend fun fetchGeo(): GeneralResponse<Geo>

    /**
     * Changes only the server's list; the on-device list is kept by FavoriteLocalDataSource and
     * Favorites.
     */
    @POST("api/v1/favorite/match/add")
    suspend fun addFavoriteMatch(@Body request: FavoriteAddRequest): GeneralResponse<Boolean>

    /**
     * Removal has its own body type, RemoveFavoriteRequest, instead of reusing FavoriteAddRequest.
     */
    @POST("api/v1/favorite/match/remove")
    suspend fun removeFavoriteMatch(@Body request: RemoveFavoriteRequest): GeneralResponse<Boolean>

    // Match detail
    @GET("api/v1/match")
    suspend fun fetchMatch(@Query("matchId") matchId: String): GeneralResponse<MatchRemote>

    @GET("api/v1/match/detail")
    suspend fun fetchMatchDetail(@Query("matchId") matchId: String): GeneralResponse<MatchDetailRemote>

    /**
     * Chart data for the detail screen, separate from fetchStatistics, which answers with
     * MatchStatsResponse.
     */
    @GET("api/v1/match/detail/stats")
    suspend fun fetchMatchDetailStats(@Query("matchId") matchId: String): GeneralResponse<MatchStatChart>

    @GET("api/v1/match/missingPlayers")
    suspend fun fetchMatchMissingPlayers(@Query("matchId") matchId: String): GeneralResponse<MatchMissingPlayersResponse>

    @GET("api/v1/match/events")
    suspend fun fetchEvents(@Query("matchId") matchId: String): GeneralResponse<MatchEventResponse>

    /**
     * Unlike most match calls, matchId is an Int here, as in fetchDetailsV2 and fetchReferee, so a
     * String id has to be converted before the call.
     */
    @GET("api/v1/match/details")
    suspend fun fetchDetails(@Query("matchId") matchId: Int): GeneralResponse<DetailResponse>

    /**
     * Same Int query and DetailResponse as fetchDetails, but on the v2 path.
     */
    @GET("api/v1/match/details/v2")
    suspend fun fetchDetailsV2(@Query("matchId") matchId: Int): GeneralResponse<DetailResponse>

    @GET("api/v1/match/facts")
    suspend fun fetchFacts(@Query("matchId") matchId: String): GeneralResponse<FactsResponse>

    /**
     * BetResponse wraps a single BetEvent, so each match answers with one event.
     */
    @GET("api/v1/match/bet")
    suspend fun fetchBet(@Query("matchId") matchId: String): GeneralResponse<BetResponse>

    @GET("api/v1/match/statistics")
    suspend fun fetchStatistics(@Query("matchId") matchId: String): GeneralResponse<MatchStatsResponse>

    @GET("api/v1/match/lineup")
    suspend fun fetchLineup(@Query("matchId") matchId: String): GeneralResponse<MatchLineupRemote>

    @GET("api/v1/match/referee")
    suspend fun fetchReferee(@Query("matchId") matchId: Int): GeneralResponse<RefereeResponse>

    @GET("api/v1/match/h2h")
    suspend fun fetchHeadToHead(@Query("matchId") matchId: String): GeneralResponse<HeadToHeadResponse>

    @GET("api/v1/match/timeline")
    suspend fun fetchTimelineDetail(@Query("matchId") matchId: String): GeneralResponse<TimelineResponse>

    // Tips
    @GET("api/v1/match/iddaaTips")
    suspend fun fetchIddaaTips(@Query("matchId") matchId: String): GeneralResponse<List<BetTips>?>

    /**
     * data is typed List<IddaaTipsRemote>?, as in fetchIddaaTips, so callers must handle null as
     * well as an empty list.
     */
    @GET("api/v1/iddaaTips")
    suspend fun getTipList(): GeneralResponse<List<IddaaTipsRemote>?>

    // Notifications
    @POST("api/v1/notification/match/add")
    suspend fun addMatchNotification(@Body request: MatchNotificationPreferencesRemote): GeneralResponse<Boolean>

    /**
     * The body is a plain string map rather than a request class, so the JSON keys are whatever
     * the caller puts in the map.
     */
    @POST("api/v1/notification/match/delete")
    suspend fun deleteMatchNotification(@Body request: Map<String, String>): GeneralResponse<Boolean>

    /**
     * Preferences are per match and per device: one matchId can give different answers for
     * different player ids.
     */
    @GET("api/v1/notification/match")
    suspend fun getMatchNotificationPreferences(
        @Query("matchId") matchId: String,
        @Query("playerId") playerId: String
    ): GeneralResponse<MatchNotificationPreferencesRemote>

    /**
     * Team notifications reuse MatchNotificationPreferencesRemote as both their body and their
     * answer type.
     */
    @POST("api/v1/notification/team/add")
    suspend fun addTeamNotification(@Body request: MatchNotificationPreferencesRemote): GeneralResponse<Boolean>

    /**
     * The team id goes under the query key id, not teamId as in the team-detail calls.
     */
    @GET("api/v1/notification/team")
    suspend fun getTeamNotificationPreferences(
        @Query("id") id: String,
        @Query("playerId") playerId: String
    ): GeneralResponse<MatchNotificationPreferencesRemote>

    // Leagues
    @GET("api/v1/leagues/areas")
    suspend fun fetchLeagueAreas(): GeneralResponse<List<LeagueAreaRemote>>

    @GET("api/v1/leagues/popular")
    suspend fun fetchPopularLeagues(): GeneralResponse<List<LeagueRemote>>

    @GET("api/v1/leagues/area")
    suspend fun fetchLeaguesOfArea(@Query("areaId") areaId: String): GeneralResponse<List<LeagueRemote>>

    /**
     * The league is keyed by competitionId here, but by leagueId in the fixtures, results and
     * standings calls.
     */
    @GET("api/v1/league/detail")
    suspend fun fetchLeagueDetail(@Query("competitionId") competitionId: String): GeneralResponse<LeagueDetailRemote>

    /**
     * Needs both leagueId and seasonId, like fetchResults and fetchStandings.
     */
    @GET("api/v1/league/fixtures")
    suspend fun fetchFixtures(
        @Query("leagueId") leagueId: String,
        @Query("seasonId") seasonId: String
    ): GeneralResponse<List<LeagueWeekFixtureRemote>>

    @GET("api/v1/league/results")
    suspend fun fetchResults(
        @Query("leagueId") leagueId: String,
        @Query("seasonId") seasonId: String
    ): GeneralResponse<List<LeagueWeekResultRemote>>

    /**
     * Shares StandingsResponse with getTeamDetailStandingsBySeason.
     */
    @GET("api/v1/league/standings")
    suspend fun fetchStandings(
        @Query("leagueId") leagueId: String,
        @Query("seasonId") seasonId: String
    ): GeneralResponse<StandingsResponse>

    // Team detail
    @GET("api/v1/team/header")
    suspend fun getTeamHeaderDetail(@Query("teamId") teamId: String): GeneralResponse<TeamHeaderDetailReposonse>

    @GET("api/v1/team/seasons")
    suspend fun getTeamSeasonDetail(@Query("teamId") teamId: String): GeneralResponse<TeamSeasonDetailResponse>

    /**
     * ids is sent as one String query value, whatever it holds. Results and fixtures share
     * TeamDetailMatchesResponse.
     */
    @GET("api/v1/team/results")
    suspend fun getTeamDetailMatchesByLeague(
        @Query("teamId") teamId: String,
        @Query("ids") ids: String
    ): GeneralResponse<TeamDetailMatchesResponse>

    @GET("api/v1/team/fixtures")
    suspend fun getTeamDetailFixtureBySeason(
        @Query("teamId") teamId: String,
        @Query("ids") ids: String
    ): GeneralResponse<TeamDetailMatchesResponse>

    @GET("api/v1/team/standings")
    suspend fun getTeamDetailStandingsBySeason(
        @Query("teamId") teamId: String,
        @Query("ids") ids: String
    ): GeneralResponse<StandingsResponse>

    /**
     * The favourite-team writes declare data as Boolean?, unlike the match favourite calls, so the
     * flag can come back null.
     */
    @POST("api/v1/favorite/team/add")
    suspend fun addFavoriteTeam(@Body request: AddFavoriteTeamRequest): GeneralResponse<Boolean?>

    /**
     * Favourite teams are looked up by uuid, while the notification calls identify the device by
     * playerId.
     */
    @GET("api/v1/favorite/team")
    suspend fun getFavoriteTeam(@Query("uuid") uuid: String): GeneralResponse<List<FavoriteTeamResponse>>

    /**
     * Deleting a team favourite sends a JSON body, unlike the goal-alert and radar deletes, which
     * send only a query parameter.
     */
    @POST("api/v1/favorite/team/delete")
    suspend fun deleteFavoriteTeam(@Body request: DeleteFavoriteTeamRequest): GeneralResponse<Boolean?>

    // Pro statistics
    @GET("api/v1/betStats/types")
    suspend fun getBetStatsTypes(@Query("eventType") eventType: String): GeneralResponse<List<String>>

    /**
     * type is sent as free text; the rates in each BetEventsResponse refer to that bet type.
     */
    @GET("api/v1/betStats")
    suspend fun getBetStats(@Query("type") type: String): GeneralResponse<List<BetEventsResponse>>

    // Forum
    @GET("api/v1/forum")
    suspend fun getForum(@Query("matchId") matchId: String): GeneralResponse<ForumResponse>

    /**
     * Answers with a ForumContent, so the sent message comes back in the same shape as the
     * messages getForum lists.
     */
    @POST("api/v1/forum/send")
    suspend fun sendForumMessage(@Body request: SentForumMessageRequest): GeneralResponse<ForumContent>

    // Goal alerts
    @GET("api/v1/goalAlerts")
    suspend fun getGoalAlerts(): GeneralResponse<List<GoalRadarResponse>>

    @GET("api/v1/goalAlerts/notify")
    suspend fun checkGoalAlertsNotify(@Query("playerId") playerId: String?): GeneralResponse<Boolean>

    /**
     * The body is nullable too, and the same AddGoalAlertNotifyRequest type is reused by
     * addRadarNotify.
     */
    @POST("api/v1/goalAlerts/notify/add")
    suspend fun addGoalAlertsNotify(@Body request: AddGoalAlertNotifyRequest?): GeneralResponse<Boolean>

    @POST("api/v1/goalAlerts/notify/delete")
    suspend fun deleteGoalAlertsNotify(@Query("playerId") playerId: String?): GeneralResponse<Boolean>

    // Bet radar
    @GET("api/v1/radar")
    suspend fun getRadarList(): GeneralResponse<List<IddaaRadarResponse>>

    /**
     * Follows the same check, add and delete pattern as goal alerts, but the player id is non-null
     * in all three radar calls.
     */
    @GET("api/v1/radar/notify")
    suspend fun checkRadarNotify(@Query("playerId") playerId: String): GeneralResponse<Boolean>

    @POST("api/v1/radar/notify/add")
    suspend fun addRadarNotify(@Body request: AddGoalAlertNotifyRequest): GeneralResponse<Boolean>

    @POST("api/v1/radar/notify/delete")
    suspend fun deleteRadarNotify(@Query("playerId") playerId: String): GeneralResponse<Boolean>
}
