// Backend stand-in: a small HTTP server answering every api/v1 path of SantraService, BettingService and UserServices.
package com.zendenor.futbolverileri.stub.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.*
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.*
import java.time.*
import java.util.UUID
import java.util.concurrent.Executors
import javax.imageio.ImageIO

/** One request: its query parameters, JSON body and Authorization header. */
internal class Call(val query: Map<String, String>, val body: JsonObject, val token: String?) {
    fun q(name: String) = query[name]?.takeIf { it.isNotBlank() && it != "null" } ?: throw ApiError("Missing parameter $name")
    fun b(name: String) = body.s(name)?.takeIf { it.isNotBlank() } ?: throw ApiError("Missing field $name")
}

object BackendStandIn {
    private var server: HttpServer? = null
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

    /** The port it listens on (useful after start(0)), or -1 when stopped. */
    val port: Int get() = server?.address?.port ?: -1

    /** Starts the server on the loopback address, unless it already runs. */
    @Synchronized
    fun start(port: Int = 8080, dataDir: File = File("stubs/backend/data")): BackendStandIn {
        if (server != null) return this
        val store = Store(dataDir)
        val api = Api(store)
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { respond(it, api) }
            createContext("/cdn/images/") { logo(it, store) }
            executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
            start()
        }
        return this
    }

    @Synchronized
    fun stop() { server?.stop(0); server = null }

    private fun respond(ex: HttpExchange, api: Api) {
        val (code, answer) = try {
            val path = ex.requestURI.path.trim('/')
            val route = api.routes["${ex.requestMethod} $path"]
            if (route == null) (if (api.routes.keys.any { it.endsWith(" $path") }) 405 else 404) to envelope(null, "No ${ex.requestMethod} /$path")
            else {
                val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
                    .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
                val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
                val body = text.takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it) }?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
                val call = Call(query, body, ex.requestHeaders.getFirst("Authorization"))
                200 to envelope(j(synchronized(api) { route(call) }), null)
            }
        } catch (e: ApiError) {
            200 to envelope(null, e.message)
        } catch (e: Exception) {
            500 to envelope(null, "Server error: $e")
        }
        val bytes = gson.toJson(answer).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** A logo (team, area, competition or player): a small PNG in a colour computed from its path; unknown ids answer 404. */
    private fun logo(ex: HttpExchange, db: Store) {
        val (_, kind, id) = Regex("/cdn/images/(\\w+)/(\\w+)\\.png").matchEntire(ex.requestURI.path)?.groupValues ?: listOf("", "", "")
        val known = runCatching {
            when (kind) {
                "teams" -> db.team(id); "categories" -> db.area(id); "competitions" -> db.league(id)
                else -> db.teams.flatMap { it.players }.first { kind == "players" && "${it.id}" == id }
            }
        }.isSuccess
        val png = ByteArrayOutputStream()
        if (known) ImageIO.write(BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB).apply {
            setRGB(0, 0, 16, 16, IntArray(256) { ex.requestURI.path.hashCode() and 0xFFFFFF }, 0, 16)
        }, "png", png)
        ex.responseHeaders.add("Content-Type", "image/png")
        ex.sendResponseHeaders(if (known) 200 else 404, if (known) png.size().toLong() else -1)
        ex.responseBody.use { it.write(png.toByteArray()) }
    }

    private fun envelope(data: Any?, error: String?) =
        obj("success" to (error == null)).apply { add("data", j(data)); add("error", j(error?.let { obj("errorMessage" to it) })) }
}

/** Runs the stand-in alone: `BackendStandInKt [port] [dataDir]`. */
fun main(args: Array<String>) {
    val server = BackendStandIn.start(args.getOrNull(0)?.toInt() ?: 8080, File(args.getOrNull(1) ?: "stubs/backend/data"))
    println("Backend stand-in listening on http://localhost:${server.port}/")
    Thread.currentThread().join()
}

/** The routes: "METHOD path" to the answer's data, computed from the store and the request. */
internal class Api(private val db: Store) {
    private val sh = Shapes(db)
    val routes = HashMap<String, (Call) -> Any?>()
    private fun get(path: String, f: (Call) -> Any?) = routes.put("GET api/v1/$path", f)
    private fun post(path: String, f: (Call) -> Any?) = routes.put("POST api/v1/$path", f)
    private fun Call.match() = db.match(q("matchId"))
    private fun Call.intMatch() = db.match(q("matchId").toIntOrNull()?.toString() ?: throw ApiError("Bad matchId"))
    private fun onDate(c: Call): List<Match> {
        val day = runCatching { LocalDate.parse(c.q("date")) }.getOrElse { throw ApiError("Bad date ${c.query["date"]}") }
        return db.matches.filter { it.at.toLocalDate() == day }
    }

    private fun leagueSeason(c: Call): Pair<League, Int> {
        val l = db.league(c.q("leagueId"))
        val s = c.q("seasonId").toIntOrNull()?.takeIf { it in l.seasons } ?: throw ApiError("League ${l.id} has no season ${c.query["seasonId"]}")
        return l to s
    }

    /** The season ids of a team request; none given means the team's current seasons. */
    private fun teamSeasons(c: Call): Pair<Team, List<Int>> {
        val t = db.team(c.q("teamId"))
        val ids = c.query["ids"].orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() && it != "null" }
            .map { id -> id.toIntOrNull()?.also { db.seasonLeague(it) } ?: throw ApiError("Unknown season $id") }
        return t to ids.ifEmpty { db.leagues.filter { t.id in it.teams }.map { it.currentSeason } }
    }

    private fun flag(set: String, playerId: String, on: Boolean?): Boolean {
        val ids = db.notify.getOrPut(set) { mutableSetOf() }
        return when (on) { null -> playerId in ids; true -> ids.add(playerId).let { true }; false -> ids.remove(playerId).let { true } }
    }

    private fun prefsTarget(id: String) = db.matches.any { it.id == id } || db.leagues.any { it.id == id } || throw ApiError("Unknown match $id")
    private fun prefs(id: String, key: String, playerId: String, stored: JsonObject?) = stored ?: obj(
        key to id, "playerId" to playerId, *listOf("reminder", "lineups", "kickoff", "resultFT", "resultHT", "goal", "penalty",
            "stoppageTime", "redCard", "v_a_r", "yellowCard", "corner").map { it to false }.toTypedArray())
    private fun avg(list: List<Match>, f: (Match) -> Int?) = list.mapNotNull(f).takeIf { it.isNotEmpty() }?.average()?.let { Math.round(it * 100) / 100.0 }

    private fun bettingStats(type: String, what: String, t: Team, list: List<Match>): JsonObject {
        val home = list.filter { it.home == t }
        val away = list.filter { it.away == t }
        val own = { m: Match -> m.side(what, m.home == t) }
        val other = { m: Match -> m.side(what, m.home != t) }
        return obj("type" to type, "totalMatchCount" to list.size, "homeMatchCount" to home.size, "awayMatchCount" to away.size,
            "totalAvg" to avg(list) { it.total(what) }, "homeAvg" to avg(home) { it.total(what) }, "awayAvg" to avg(away) { it.total(what) },
            "totalAvgGet" to avg(list, own), "homeAvgGet" to avg(home, own), "awayAvgGet" to avg(away, own),
            "totalAvgLost" to avg(list, other), "homeAvgLost" to avg(home, other), "awayAvgLost" to avg(away, other))
    }

    private fun details(m: Match) = obj("match" to sh.legacy(m), *listOf(true, false).map { home ->
        val t = m.team(home)
        val all = db.played(t.id, m.at)
        (if (home) "homeAvgStats" else "awayAvgStats") to listOf("goal" to "goals", "corner" to "corners", "card" to "cards").map { (type, what) ->
            obj("type" to type, "last6" to bettingStats(type, what, t, all.take(6)), "last12" to bettingStats(type, what, t, all.take(12)),
                "last20" to bettingStats(type, what, t, all.take(20)))
        }
    }.toTypedArray())
    private fun refereeStats(ref: JsonObject, list: List<Match>): JsonObject {
        val n = list.size
        val per = { x: Int -> if (n == 0) 0.0 else Math.round(x * 100.0 / n) / 100.0 }
        val count = { types: List<String> -> list.sumOf { m -> m.ev.count { it.type in types } } }
        val fouls = list.sumOf { it.total("fouls") ?: 0 }
        return obj("refereeName" to ref.s("name"), "refereeCountryCode" to ref.s("country"), "games" to n,
            "totalPenalty" to count(listOf("pen", "penmiss")), "penaltyAvg" to per(count(listOf("pen", "penmiss"))),
            "totalRedCard" to count(listOf("red")), "redCardAvg" to per(count(listOf("red"))),
            "totalYellowCard" to count(listOf("yellow")), "yellowCardAvg" to per(count(listOf("yellow"))),
            "cardsAvg" to per(count(listOf("yellow", "red"))), "totalFouls" to fouls, "foulsAvg" to per(fouls))
    }

    private fun facts(m: Match): List<JsonObject> {
        val out = mutableListOf<String>()
        listOf(m.home, m.away).forEach { t ->
            val last = db.played(t.id, m.at).take(5)
            if (last.isNotEmpty()) {
                val w = last.count { (if (it.home == t) it.hg - it.ag else it.ag - it.hg) > 0 }
                val d = last.count { it.hg == it.ag }
                out += "${t.name} won $w, drew $d and lost ${last.size - w - d} of their last ${last.size} matches."
            }
        }
        val met = db.played(m.home.id, m.at).filter { it.plays(m.away.id) }
        if (met.isNotEmpty()) out += "${m.home.name} and ${m.away.name} have met ${met.size} time(s) before, ${met.sumOf { it.hg + it.ag }} goals in all."
        return (out + m.raw.list("facts").map { it.asString }).map { obj("statement" to it) }
    }

    private fun tip(t: JsonObject): JsonObject {
        val m = db.match(t.s("match")!!)
        val p = t.s("pick")!!
        return obj("leagueName" to m.league.name, "live" to (t.get("live")?.asBoolean ?: false), "pickCreatedMin" to t.get("min")?.asInt,
            "startDate" to "${m.at.format(DAY)} ${m.at.format(HM)}", "status" to sh.pickStatus(m, p), "homeTeam" to m.home.name,
            "awayTeam" to m.away.name, "selection" to sh.pickLabel(p), "score" to (if (m.started) "${m.hg} - ${m.ag}" else null),
            "htScore" to (if (m.state == "ht" || m.secondHalf) "${m.goals(true, 0, 45)} - ${m.goals(false, 0, 45)}" else null))
    }

    init {
        // Matches
        get("matches") { c -> onDate(c).groupBy { it.league }.let { g -> db.leagues.filter { it in g }.map { sh.league(it, g[it]!![0].seasonId, g[it]) } } }
        get("matches/instant") { c -> onDate(c).map(sh::instant) }
        get("ads/banner") { c -> c.q("screen").let { s -> db.extras.list("ads").firstOrNull { it.asJsonObject.s("screen") == s } ?: throw ApiError("No banner for screen $s") } }
        get("geo") { db.extras.get("geo") }
        post("favorite/match/add") { c -> db.match(c.b("matchId")); db.favMatches.getOrPut(c.b("playerId")) { mutableSetOf() }.add(c.b("matchId")); true }
        post("favorite/match/remove") { c ->
            db.match(c.b("matchId"))
            db.favMatches[c.b("playerId")]?.remove(c.b("matchId"))?.takeIf { it } ?: throw ApiError("Match ${c.b("matchId")} is not a favourite")
        }
        // Match detail and its tabs
        get("match") { c -> sh.match(c.match()) }
        get("match/detail") { c ->
            val m = c.match()
            val ref = db.referees.firstOrNull { it.get("id").asInt == m.referee }
            obj("match" to sh.match(m), "matchDetails" to listOfNotNull("Date" to m.at.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).format(DT) + "Z",
                "Competition" to m.league.name, "Venue" to m.home.venue, "Venue Location" to "${m.home.city}, ${db.area(m.home.areaId).name}",
                ref?.let { "Referee" to it.s("name")!! }).map { obj("key" to it.first, "value" to it.second) })
        }
        get("match/detail/stats") { c -> c.match().takeIf { it.started }?.let(sh::chart) ?: throw ApiError("No statistics before kick-off") }
        get("match/missingPlayers") { c -> sh.missing(c.match()) }
        get("match/events") { c -> sh.events(c.match()) }
        get("match/details") { c -> details(c.intMatch()) }
        get("match/details/v2") { c -> details(c.intMatch()) }
        get("match/facts") { c -> obj("facts" to facts(c.match())) }
        get("match/bet") { c ->
            val m = c.match()
            val o = m.odds ?: throw ApiError("No odds for match ${m.id}")
            val id = o.get("id").asInt
            fun opt(mid: Int, ono: Int, title: String, k: String) = obj("eventId" to id, "mid" to mid, "ono" to ono, "title" to title, "odd" to o.s(k))
            obj("event" to obj("bets" to listOf(
                obj("bid" to 1, "title" to "Match Result", "mbs" to o.get("mbs").asInt, "options" to listOf(opt(1, 1, "1", "ms1"), opt(1, 2, "X", "msX"), opt(1, 3, "2", "ms2"))),
                obj("bid" to 2, "title" to "Over/Under 2.5", "mbs" to o.get("mbs").asInt, "options" to listOf(opt(2, 1, "Over", "o25"), opt(2, 2, "Under", "u25"))))))
        }
        get("match/statistics") { c -> c.match().takeIf { it.started }?.let(sh::statistics) ?: throw ApiError("No statistics before kick-off") }
        get("match/lineup") { c -> c.match().takeIf { it.started }?.let(sh::lineup) ?: throw ApiError("Lineups are not announced yet") }
        get("match/referee") { c ->
            val m = c.intMatch()
            val ref = db.referees.firstOrNull { it.get("id").asInt == m.referee } ?: throw ApiError("No referee for match ${m.id}")
            val games = db.matches.filter { it.ended && it.referee == m.referee && it.at < m.at }.sortedByDescending { it.at }
            obj("refereeStats" to obj("home" to refereeStats(ref, games.filter { it.plays(m.home.id) }),
                "away" to refereeStats(ref, games.filter { it.plays(m.away.id) }), "overall" to refereeStats(ref, games)),
                "refereeMatches" to games.map(sh::legacy))
        }
        get("match/h2h") { c ->
            val m = c.match()
            val met = db.played(m.home.id, m.at).filter { it.plays(m.away.id) }
            obj("h2h" to listOfNotNull(
                met.takeIf { it.isNotEmpty() }?.let { obj("type" to "H2H", "team" to "${m.home.name} - ${m.away.name}", "matches" to it.map(sh::match)) },
                *listOf(m.home, m.away).map { t -> obj("type" to "TEAM", "team" to t.name, "teamId" to t.id, "matches" to db.played(t.id, m.at).take(5).map(sh::match)) }.toTypedArray()))
        }
        get("match/timeline") { c -> sh.timeline(c.match()) }
        // Tips
        get("match/iddaaTips") { c -> c.match().let { m -> m.raw.list("tips").map { it.asJsonArray.let { a -> sh.betTip(m, a[0].asString, a[1].asString, a[2].asString) } } } }
        get("iddaaTips") { db.matches.filter { !it.ended && it.raw.list("tips").isNotEmpty() }.map { m ->
            obj("match" to sh.match(m), "tips" to m.raw.list("tips").map { it.asJsonArray.let { a -> sh.betTip(m, a[0].asString, a[1].asString, a[2].asString) } })
        } }
        // Notification preferences
        post("notification/match/add") { c -> prefsTarget(c.b("matchId")); db.matchPrefs["${c.b("matchId")}|${c.b("playerId")}"] = c.body.deepCopy(); true }
        post("notification/match/delete") { c -> prefsTarget(c.b("matchId")); db.matchPrefs.remove("${c.b("matchId")}|${c.b("playerId")}") != null }
        get("notification/match") { c -> prefsTarget(c.q("matchId")); prefs(c.q("matchId"), "matchId", c.q("playerId"), db.matchPrefs["${c.q("matchId")}|${c.q("playerId")}"]) }
        post("notification/team/add") { c -> db.team(c.b("teamId")); db.teamPrefs["${c.b("teamId")}|${c.b("playerId")}"] = c.body.deepCopy(); true }
        get("notification/team") { c -> db.team(c.q("id")); prefs(c.q("id"), "teamId", c.q("playerId"), db.teamPrefs["${c.q("id")}|${c.q("playerId")}"]) }
        // Leagues
        get("leagues/areas") { db.areas.map { a -> obj("id" to a.id, "name" to a.name, "competitions" to db.leagues.filter { it.areaId == a.id }.map { sh.league(it) }) } }
        get("leagues/popular") { db.leagues.filter { it.popular }.map { sh.league(it) } }
        get("leagues/area") { c -> db.area(c.q("areaId")).let { a -> db.leagues.filter { it.areaId == a.id }.map { sh.league(it) } } }
        get("league/detail") { c -> db.league(c.q("competitionId")).let { obj("competition" to sh.league(it), "currentSeason" to sh.season(it, it.currentSeason)) } }
        get("league/fixtures") { c -> leagueSeason(c).let { (l, s) -> sh.weeks(db.matches.filter { it.league == l && it.seasonId == s && !it.ended }) } }
        get("league/results") { c -> leagueSeason(c).let { (l, s) -> sh.weeks(db.matches.filter { it.league == l && it.seasonId == s && it.ended }) } }
        get("league/standings") { c -> leagueSeason(c).let { (l, s) -> sh.standings(l, s) } }
        // Team detail and favourite teams
        get("team/header") { c -> db.team(c.q("teamId")).let { t -> obj("id" to t.id, "name" to t.name, "country" to db.area(t.areaId).name, "countryId" to t.areaId) } }
        get("team/seasons") { c ->
            val t = db.team(c.q("teamId"))
            val seasons = db.leagues.filter { t.id in it.teams }.flatMap { l -> l.seasons.keys.map { id -> db.seasonName(id) to sh.season(l, id).apply {
                addProperty("id", "${t.id}-$id"); addProperty("seasonId", "$id"); addProperty("season", db.seasonName(id))
                addProperty("seasonName", db.seasonName(id)); addProperty("competitionName", l.name); addProperty("teamId", t.id)
            } } }
            obj("seasonGroups" to seasons.groupBy { it.first }.toSortedMap(reverseOrder()).map { (name, s) -> obj("name" to name, "seasons" to s.map { it.second }) })
        }
        get("team/results") { c -> teamSeasons(c).let { (t, ids) -> sh.byLeague(db.matches.filter { it.plays(t.id) && it.seasonId in ids && it.ended }.reversed()) } }
        get("team/fixtures") { c -> teamSeasons(c).let { (t, ids) -> sh.byLeague(db.matches.filter { it.plays(t.id) && it.seasonId in ids && !it.ended }) } }
        get("team/standings") { c ->
            val (t, ids) = teamSeasons(c)
            val id = ids.firstOrNull { t.id in db.seasonLeague(it).teams } ?: throw ApiError("Team ${t.id} plays in none of these seasons")
            sh.standings(db.seasonLeague(id), id)
        }
        post("favorite/team/add") { c ->
            val t = db.team(c.b("teamId"))
            val now = LocalDateTime.now().format(DT)
            db.favTeams.getOrPut(c.b("uuid")) { LinkedHashMap() }[t.id] = obj("app" to c.body.s("app"), "clientType" to c.body.s("clientType"),
                "createdDate" to now, "updatedDate" to now, "id" to db.favTeams.values.sumOf { it.size } + 1, "platform" to c.body.s("platform"),
                "playerId" to c.body.s("playerId"), "teamId" to t.id, "teamName" to t.name, "token" to c.body.s("token"), "uuid" to c.b("uuid"))
            true
        }
        get("favorite/team") { c -> db.favTeams[c.q("uuid")].orEmpty().values.map { obj("team" to it) } }
        post("favorite/team/delete") { c ->
            db.team(c.b("teamId"))
            db.favTeams[c.b("uuid")]?.remove(c.b("teamId")) ?: throw ApiError("Team ${c.b("teamId")} is not a favourite")
            true
        }
        // Pro statistics
        get("betStats/types") { c -> db.extras.getAsJsonObject("betStats").list(c.q("eventType")).ifEmpty { throw ApiError("Unknown event type ${c.q("eventType")}") }
            .map { it.asJsonObject.s("type") } }
        get("betStats") { c ->
            val def = db.extras.getAsJsonObject("betStats").entrySet().flatMap { it.value.asJsonArray }.map { it.asJsonObject }
                .firstOrNull { it.s("type") == c.q("type") } ?: throw ApiError("Unknown statistic type ${c.q("type")}")
            val what = def.s("stat")!!
            val line = def.get("line").asDouble
            db.matches.filter { it.at.toLocalDate() >= db.today.minusDays(3) && it.at.toLocalDate() <= db.today.plusDays(3) }.map { m ->
                val h = db.rate(db.played(m.home.id, m.at), what, line) ?: 0
                val a = db.rate(db.played(m.away.id, m.at), what, line) ?: 0
                obj("areaId" to m.league.areaId, "competitionName" to m.league.name, "homeTeam" to m.home.name, "homeTeamId" to m.home.id,
                    "awayTeam" to m.away.name, "awayTeamId" to m.away.id, "hscoreFT" to (if (m.ended) m.hg.toDouble() else null),
                    "ascoreFT" to (if (m.ended) m.ag.toDouble() else null), "dateTimeUtc" to m.at.format(DT),
                    "homeRate" to h.toDouble(), "awayRate" to a.toDouble(), "avgRate" to (h + a) / 2.0)
            }
        }
        // Forum
        get("forum") { c -> obj("content" to db.forum[c.match().id]?.reversed()?.sortedByDescending { it.s("createdDate") }) }
        post("forum/send") { c ->
            val user = db.user(c.token)
            val m = db.match(c.b("matchId"))
            obj("username" to user.s("username"), "message" to c.b("message").trim(), "createdDate" to LocalDateTime.now().format(DT))
                .also { db.forum.getOrPut(m.id) { mutableListOf() }.add(it) }
        }
        // Goal alerts, bet radar and their notify flags
        get("goalAlerts") { db.extras.list("goalAlerts").map { it.asJsonObject }.map { g ->
            val m = db.match(g.s("match")!!)
            val p = g.s("pick")!!
            obj("id" to g.get("id").asInt, "eventId" to m.id, "homeTeam" to m.home.name, "homeTeamId" to m.home.id, "awayTeam" to m.away.name,
                "awayTeamId" to m.away.id, "startTime" to m.at.format(HM), "startDate" to m.at.format(DAY), "leagueName" to m.league.name,
                "leagueId" to m.league.id, "score" to "${m.hg} - ${m.ag}", "htScore" to "${m.goals(true, 0, 45)} - ${m.goals(false, 0, 45)}",
                "pickStatus" to sh.pickStatus(m, p), "pick" to sh.pickLabel(p), "inPlay" to m.live, "free" to (g.get("free")?.asBoolean ?: false),
                "pickCreatedTime" to m.at.plusMinutes(g.get("min").asLong).format(HM), "pickCreatedDate" to m.at.format(DAY),
                "pickResultTime" to (if (m.ended) m.at.plusMinutes(110).format(HM) else null))
        } }
        get("goalAlerts/notify") { c -> flag("goalAlerts", c.q("playerId"), null) }
        post("goalAlerts/notify/add") { c -> flag("goalAlerts", c.b("playerId"), true) }
        post("goalAlerts/notify/delete") { c -> flag("goalAlerts", c.q("playerId"), false) }
        get("radar") { db.extras.list("radar").map { it.asJsonObject }.groupBy { it.s("type")!! }.map { (type, items) ->
            obj("type" to type, "radarEvents" to items.map { r ->
                val m = db.match(r.s("match")!!)
                val p = r.s("pick")!!
                val s = m.started
                obj("tips" to obj("status" to sh.pickStatus(m, p), "selection" to sh.pickLabel(p), "liveIddaa" to (type == "LiveIddaa"),
                    "hhomeRate" to sh.pickRate(db.played(m.home.id, m.at, true), p), "aawayRate" to sh.pickRate(db.played(m.away.id, m.at, false), p),
                    "hoverallRate" to sh.pickRate(db.played(m.home.id, m.at), p), "aoverallRate" to sh.pickRate(db.played(m.away.id, m.at), p)),
                    "event" to obj("competitionName" to m.league.name, "areaId" to m.league.areaId, "homeTeam" to m.home.name,
                        "homeTeamId" to m.home.id, "awayTeam" to m.away.name, "awayTeamId" to m.away.id,
                        "hscoreFT" to (if (s) m.hg else null), "hscoreHT" to (if (s) m.goals(true, 0, 45) else null), "hscoreTOT" to (if (s) m.hg else null),
                        "ascoreFT" to (if (s) m.ag else null), "ascoreHT" to (if (s) m.goals(false, 0, 45) else null), "ascoreTOT" to (if (s) m.ag else null)))
            })
        } }
        get("radar/notify") { c -> flag("radar", c.q("playerId"), null) }
        post("radar/notify/add") { c -> flag("radar", c.b("playerId"), true) }
        post("radar/notify/delete") { c -> flag("radar", c.q("playerId"), false) }
        // Betting service
        get("betting/assist/stats") { c ->
            val m = c.match()
            val lines = listOf("goals" to listOf(0.5, 1.5, 2.5, 3.5), "ht" to listOf(0.5, 1.5), "st" to listOf(0.5, 1.5),
                "corners" to listOf(7.5, 8.5, 9.5), "yellow" to listOf(2.5, 3.5, 4.5), "cards" to listOf(3.5, 4.5, 5.5))
            val rate = { t: Team, what: String, line: Double -> db.rate(db.played(t.id, m.at), what, line)?.let { "%$it" } ?: "-" }
            obj("periods" to listOf(obj("name" to "All matches", "types" to lines.map { (what, ls) ->
                obj("sections" to listOf(obj("values" to ls.mapIndexed { i, line ->
                    obj("name" to "Over $line", "t1Overall" to rate(m.home, what, line), "t2Overall" to rate(m.away, what, line), "free" to (i == 0))
                })))
            })))
        }
        get("betting/assist/table") { c ->
            val m = c.match()
            val g = Regex("TotalOver(\\d)(\\d)Goals").matchEntire(c.q("overGoals")) ?: throw ApiError("Unknown goal line ${c.q("overGoals")}")
            val line = "${g.groupValues[1]}.${g.groupValues[2]}".toDouble()
            val games = db.matches.filter { it.league == m.league && it.seasonId == m.seasonId && it.ended }
            obj("name" to "Over $line goals", "rows" to m.league.teams.map { db.team(it) }.map { t ->
                val all = games.filter { it.plays(t.id) }
                val home = all.filter { it.home == t }
                val away = all.filter { it.away == t }
                val over = { l: List<Match> -> l.count { it.hg + it.ag > line } }
                val pc = { l: List<Match> -> if (l.isEmpty()) 0 else over(l) * 100 / l.size }
                obj("teamId" to t.id, "teamName" to t.name, "free" to m.plays(t.id), "played" to all.size, "playedHome" to home.size,
                    "playedAway" to away.size, "total" to over(all), "totalHome" to over(home), "totalAway" to over(away),
                    "percent" to pc(all), "percentHome" to pc(home), "percentAway" to pc(away))
            }.sortedByDescending { it.get("percent").asInt })
        }
        get("betting/tips") { c ->
            val live = c.q("live").toBooleanStrictOrNull() ?: throw ApiError("Bad live flag")
            db.extras.list("tips").map { it.asJsonObject }.filter { (it.get("live")?.asBoolean ?: false) == live }.map(::tip)
        }
        get("betting/notify") { c -> flag("betting", c.q("playerId"), null) }
        post("betting/notify/add") { c -> flag("betting", c.b("playerId"), true) }
        post("betting/notify/delete") { c -> flag("betting", c.q("playerId"), false) }
        // Users
        post("user/login") { c ->
            val user = db.users.firstOrNull { db.named(it, c.b("username")) && it.s("password") == c.b("password") } ?: throw ApiError("Wrong username or password")
            obj("token" to UUID.randomUUID().toString()).also { db.tokens[it.s("token")!!] = user.s("username")!! }
        }
        post("user/register") { c ->
            if (db.users.any { it.s("username").equals(c.b("username"), ignoreCase = true) }) throw ApiError("Username ${c.b("username")} is already taken")
            if ('@' !in c.b("email")) throw ApiError("Invalid email address")
            db.users += obj("username" to c.b("username"), "password" to c.b("password"), "name" to c.b("name"), "email" to c.b("email"))
            JsonObject()
        }
        get("user/forgotPassword/init") { c -> db.users.any { db.named(it, c.q("userName")) } || throw ApiError("No user named ${c.q("userName")}") }
        get("user/me") { c -> db.user(c.token).let { obj("username" to it.s("username"), "name" to it.s("name"), "email" to it.s("email")) } }
    }
}
