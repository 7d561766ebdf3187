// Backend stand-in: the data it serves (read from stubs/backend/data) and the state it keeps in memory.
package com.zendenor.futbolverileri.stub.backend

import com.google.gson.*
import java.io.File
import java.time.*
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/** An answer with success=false and this message. */
class ApiError(message: String) : Exception(message)

internal val DT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
internal val DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
internal val HM: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

/** Builds JSON from Kotlin values; null members are left out. */
internal fun j(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject().also { o -> v.forEach { (k, x) -> if (x != null) o.add(k.toString(), j(x)) } }
    is Iterable<*> -> JsonArray().also { a -> v.forEach { a.add(j(it)) } }
    else -> JsonPrimitive(v.toString())
}

internal fun obj(vararg p: Pair<String, Any?>) = j(mapOf(*p)) as JsonObject
internal fun JsonObject.s(k: String): String? = get(k)?.takeIf { it.isJsonPrimitive }?.asString
internal fun JsonObject.list(k: String): List<JsonElement> = getAsJsonArray(k)?.toList().orEmpty()

internal class Player(val id: Int, val number: Int, val name: String, val pos: String)

internal class Team(val id: String, val name: String, val short: String, val areaId: String, val venue: String,
                    val city: String, val formation: String, val players: List<Player>) {
    fun player(n: Int) = players.firstOrNull { it.number == n } ?: error("Team $id has no player $n")
}

internal class Area(val id: String, val name: String, val code: String)

internal class League(val id: String, val name: String, val areaId: String, val type: String, val popular: Boolean,
                      val seasons: Map<Int, Boolean>, val teams: List<String>, val raw: JsonObject) {
    val currentSeason get() = seasons.entries.first { it.value }.key
}

/** One match event: goal, pen (penalty goal), penmiss, yellow, red or sub (player out, other in). */
internal class Ev(val min: Int, val type: String, val home: Boolean, val player: Player, val other: Player?) {
    val isGoal get() = type == "goal" || type == "pen"
}

/** state: ns (not started), live, ht (half time) or ft (finished). */
internal class Match(val id: String, val league: League, val seasonId: Int, val week: Int, val at: LocalDateTime,
                     val home: Team, val away: Team, val state: String, val min: Int?, val ev: List<Ev>,
                     val stats: JsonObject?, val odds: JsonObject?, val referee: Int?, val raw: JsonObject) {
    val started get() = state != "ns"
    val ended get() = state == "ft"
    val live get() = state == "live" || state == "ht"
    val secondHalf get() = ended || state == "live" && (min ?: 0) > 45
    fun team(home: Boolean) = if (home) this.home else away
    fun goals(home: Boolean, from: Int = 0, to: Int = 200) = ev.count { it.isGoal && it.home == home && it.min in from..to }
    val hg get() = goals(true)
    val ag get() = goals(false)
    fun stat(key: String, home: Boolean): Int? = stats?.getAsJsonArray(key)?.get(if (home) 0 else 1)?.asInt

    /** A countable figure of one side: goals, ht/st (goals of a half), corners, yellow, cards, fouls. */
    fun side(what: String, home: Boolean): Int? = when (what) {
        "goals" -> goals(home)
        "ht" -> goals(home, 0, 45)
        "st" -> goals(home, 46)
        "corners" -> stat("cor", home)
        "fouls" -> stat("foul", home)
        "yellow" -> ev.count { it.home == home && it.type == "yellow" }
        "cards" -> ev.count { it.home == home && (it.type == "yellow" || it.type == "red") }
        else -> throw ApiError("Unknown statistic $what")
    }

    fun total(what: String): Int? = side(what, true)?.let { h -> side(what, false)?.let { h + it } }
    fun plays(teamId: String) = home.id == teamId || away.id == teamId
}

/** Everything the server knows: the data files, read once, and what clients have stored since. */
internal class Store(private val dir: File) {
    val now: LocalDateTime = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES)
    val today: LocalDate = now.toLocalDate()
    // Matches given in minutes from now count from this clock, held between 03:25 and 20:45 so
    // that today's matches (-200 to +180 minutes) keep their day and their given order at any hour.
    private val clock: LocalTime = now.toLocalTime().coerceIn(LocalTime.of(3, 25), LocalTime.of(20, 45))
    private fun read(name: String) = JsonParser.parseString(File(dir, name).readText())
    private val comp = read("competitions.json").asJsonObject
    private val world = read("teams.json").asJsonObject
    val extras = read("extras.json").asJsonObject
    val areas = comp.list("areas").map { it.asJsonObject.let { a -> Area(a.s("id")!!, a.s("name")!!, a.s("code")!!) } }
    val leagues = comp.list("leagues").map {
        val l = it.asJsonObject
        League(l.s("id")!!, l.s("name")!!, l.s("areaId")!!, l.s("type")!!, l.get("popular").asBoolean,
            l.list("seasons").associate { s -> s.asJsonObject.let { o -> o.get("id").asInt to o.get("current").asBoolean } },
            l.list("teams").map { t -> t.asString }, l)
    }
    val referees = world.list("referees").map { it.asJsonObject }
    val teams = world.list("teams").map {
        val t = it.asJsonObject
        val id = t.s("id")!!
        Team(id, t.s("name")!!, t.s("short")!!, t.s("areaId")!!, t.s("venue")!!, t.s("city")!!, t.s("formation")!!,
            t.list("players").map { p -> p.asJsonArray.let { a -> Player(id.toInt() * 100 + a[0].asInt, a[0].asInt, a[1].asString, a[2].asString) } })
    }
    val matches = read("matches.json").asJsonArray.map { it.asJsonObject.let(::toMatch) }.sortedBy { it.at }
    val users = read("users.json").asJsonArray.map { it.asJsonObject }.toMutableList()

    // In-memory state: tokens, forum posts, favourites, notification preferences and notify flags.
    val tokens = HashMap<String, String>()
    val forum = HashMap<String, MutableList<JsonObject>>()
    val matchPrefs = HashMap<String, JsonObject>()
    val teamPrefs = HashMap<String, JsonObject>()
    val favMatches = HashMap<String, MutableSet<String>>()
    val favTeams = HashMap<String, MutableMap<String, JsonObject>>()
    val notify = HashMap<String, MutableSet<String>>()

    init {
        matches.forEach { m ->
            forum[m.id] = m.raw.list("forum").map { f ->
                f.asJsonArray.let { obj("username" to it[0].asString, "message" to it[1].asString, "createdDate" to now.minusMinutes(it[2].asLong).format(DT)) }
            }.toMutableList()
        }
    }

    private fun toMatch(o: JsonObject): Match {
        val home = team(o.s("home")!!)
        val away = team(o.s("away")!!)
        val day = today.plusDays(o.get("day").asLong)
        val t = o.s("time")!!
        val at = if (t[0] == '+' || t[0] == '-') day.atTime(clock).plusMinutes(t.toLong()).let {
            when { it.toLocalDate() < day -> day.atTime(0, 5); it.toLocalDate() > day -> day.atTime(23, 45); else -> it }
        } else day.atTime(LocalTime.parse(t))
        val ev = o.list("ev").map { e ->
            val a = e.asJsonArray
            val h = a[2].asString == "h"
            val side = if (h) home else away
            Ev(a[0].asInt, a[1].asString, h, side.player(a[3].asInt), if (a.size() > 4) side.player(a[4].asInt) else null)
        }.sortedBy { it.min }
        return Match(o.s("id")!!, league(o.s("league")!!), o.get("season").asInt, o.get("week").asInt, at, home, away,
            o.s("state")!!, o.get("min")?.asInt, ev, o.getAsJsonObject("stats"), o.getAsJsonObject("odds"), o.get("referee")?.asInt, o)
    }

    fun team(id: String) = teams.firstOrNull { it.id == id } ?: throw ApiError("Unknown team $id")
    fun league(id: String) = leagues.firstOrNull { it.id == id } ?: throw ApiError("Unknown league $id")
    fun area(id: String) = areas.firstOrNull { it.id == id } ?: throw ApiError("Unknown area $id")
    fun match(id: String) = matches.firstOrNull { it.id == id } ?: throw ApiError("Unknown match $id")

    /** The league a season id belongs to, or an error. */
    fun seasonLeague(id: Int) = leagues.firstOrNull { id in it.seasons } ?: throw ApiError("Unknown season $id")
    fun seasonStart(id: Int): LocalDate = today.minusDays(if (seasonLeague(id).seasons[id] == true) 120 else 485)
    fun seasonEnd(id: Int): LocalDate = seasonStart(id).plusDays(300)
    fun seasonName(id: Int) = seasonStart(id).year.let { "$it/${it + 1}" }

    /** A team's finished matches before a time, newest first; home: true = at home, false = away, null = both. */
    fun played(teamId: String, before: LocalDateTime, home: Boolean? = null) = matches.filter {
        it.ended && it.at < before && (home != false && it.home.id == teamId || home != true && it.away.id == teamId)
    }.sortedByDescending { it.at }

    /** Percentage of matches whose total of a figure is above a line; null when none can be counted. */
    fun rate(list: List<Match>, what: String, line: Double): Int? {
        val v = list.mapNotNull { it.total(what) }
        return if (v.isEmpty()) null else v.count { it > line } * 100 / v.size
    }

    /** Whether a user is the one named: by username or by email. */
    fun named(user: JsonObject, name: String) = user.s("username") == name || user.s("email") == name

    fun user(token: String?) = token?.let { tokens[it] }?.let { u -> users.first { it.s("username") == u } }
        ?: throw ApiError("Please log in first")
}
