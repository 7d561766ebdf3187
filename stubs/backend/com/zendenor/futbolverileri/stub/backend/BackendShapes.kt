// Backend stand-in: the JSON shapes of its answers, built from the data (field names as the app's DTOs read them).
package com.zendenor.futbolverileri.stub.backend

import com.google.gson.JsonObject

internal class Shapes(private val db: Store) {

    fun match(m: Match): JsonObject {
        val o = m.odds
        val s = m.started
        val area = db.area(m.league.areaId)
        val oddsOf = { k: String -> o?.s(k) }
        return obj(
            "id" to m.id, "optId" to m.id, "sofId" to m.id, "radarId" to m.raw.get("radarId")?.asInt, "competitionId" to m.league.id, "competitionName" to m.league.name,
            "seasonId" to "${m.seasonId}", "stageId" to "${m.seasonId}", "stageName" to "Week ${m.week}",
            "areaId" to area.id, "areaName" to area.name, "coverageLevel" to "full",
            "homeTeam" to m.home.name, "homeShort" to m.home.short, "homeOfficial" to m.home.name, "homeTeamId" to m.home.id,
            "awayTeam" to m.away.name, "awayShort" to m.away.short, "awayOfficial" to m.away.name, "awayTeamId" to m.away.id,
            "date" to m.at.format(DAY), "time" to m.at.format(HM), "dateTimeUtc" to m.at.format(DT),
            "hscoreFT" to (if (s) m.hg else null), "ascoreFT" to (if (s) m.ag else null),
            "score" to (if (s) "${m.hg} - ${m.ag}" else ""),
            "score1h" to (if (m.state == "ht" || m.secondHalf) "${m.goals(true, 0, 45)} - ${m.goals(false, 0, 45)}" else null),
            "score2h" to (if (m.ended) "${m.goals(true, 46)} - ${m.goals(false, 46)}" else null),
            "hcorner" to (m.side("corners", true) ?: 0), "acorner" to (m.side("corners", false) ?: 0),
            "hyellow" to m.side("yellow", true), "ayellow" to m.side("yellow", false),
            "hred" to m.ev.count { it.home && it.type == "red" }, "ared" to m.ev.count { !it.home && it.type == "red" },
            "matchStatus" to when (m.state) { "ns" -> "Fixture"; "ft" -> "Finished"; else -> "Live" },
            "st" to when (m.state) { "ns" -> m.at.format(HM); "ft" -> "FT"; "ht" -> "HT"; else -> "${m.min}'" },
            "min" to (if (m.started) "${if (m.ended) 90 else m.min}" else null),
            "periodId" to when { !s -> 0; m.secondHalf -> 2; else -> 1 },
            "notStarted" to !s, "live" to m.live, "ended" to m.ended, "halfTime" to (m.state == "ht"),
            "cancelled" to false, "postponed" to false, "comm" to false, "liveStream" to false,
            "hasStats" to (m.stats != null), "lineups" to s, "iddaaTips" to m.raw.list("tips").isNotEmpty(),
            "iddaaId" to o?.get("id")?.asInt, "iddaaLive" to (o != null && o.get("live")?.asBoolean == true),
            "ms1" to oddsOf("ms1"), "msX" to oddsOf("msX"), "ms2" to oddsOf("ms2"),
            "ms1Id" to o?.let { "${it.s("id")}1" }, "msXId" to o?.let { "${it.s("id")}0" }, "ms2Id" to o?.let { "${it.s("id")}2" }
        )
    }

    /** StatsResponse: the live figures of a match. */
    fun instant(m: Match): JsonObject {
        val x = match(m)
        val keys = listOf("acorner", "ared", "ascoreFT", "ayellow", "cancelled", "ended", "hcorner", "hred", "hscoreFT", "hyellow",
            "id", "iddaaId", "iddaaLive", "live", "min", "ms1", "ms2", "msX", "notStarted", "periodId", "postponed", "st")
        return obj(*keys.map { it to x.get(it) }.toTypedArray(),
            "hscoreHT" to (if (m.started) m.goals(true, 0, 45) else null), "ascoreHT" to (if (m.started) m.goals(false, 0, 45) else null),
            *(if (m.live && x.get("iddaaLive").asBoolean) listOf("lms1" to "ms1", "lmsX" to "msX", "lms2" to "ms2", "lo25" to "o25", "lu25" to "u25")
                .map { (k, v) -> k to m.odds!!.s(v) }.toTypedArray() else emptyArray()))
    }

    /** The legacy short-key match (MatchResponse). */
    fun legacy(m: Match) = obj(
        "ht" to m.home.name, "at" to m.away.name, "htc" to m.home.short, "tn" to m.league.name, "sd" to m.at.format(DAY),
        "formattedTime" to m.at.format(HM), "msts" to match(m).s("matchStatus"), "mm" to m.min?.toString(),
        "hts" to (if (m.started) m.hg else null), "ats" to (if (m.started) m.ag else null), "iei" to m.odds?.get("id")?.asInt,
        "HYC" to m.side("yellow", true), "AYC" to m.side("yellow", false),
        "homeTeamRedCardCount" to m.ev.count { it.home && it.type == "red" }, "awayTeamRedCardCount" to m.ev.count { !it.home && it.type == "red" },
        "isle" to m.live, "f" to m.ended, "l" to m.live,
        "fphs" to (if (m.started) m.goals(true, 0, 45) else null), "fpas" to (if (m.started) m.goals(false, 0, 45) else null)
    )
    fun league(l: League, seasonId: Int = l.currentSeason, matches: List<Match>? = null): JsonObject {
        val area = db.area(l.areaId)
        return obj(
            "id" to l.id, "ocId" to l.id, "opId" to l.id, "name" to l.name, "competitionName" to l.name, "areaId" to l.areaId,
            "area" to area.name, "countryCode" to area.code, "friendly" to false, "type" to l.type,
            "competitionFormat" to (if (l.type == "cup") "Knockout" else "Domestic league"), "competitionType" to l.type,
            "seasonId" to "$seasonId", "matches" to matches?.map(::match)
        )
    }

    fun season(l: League, id: Int) = obj(
        "id" to id, "competitionId" to l.id, "ocId" to "$id", "name" to db.seasonName(id),
        "startDate" to db.seasonStart(id).toString(), "endDate" to db.seasonEnd(id).toString(),
        "active" to l.seasons[id], "includesVenues" to true, "includesStandings" to true
    )

    /** StandingsResponse of a league season, computed from its finished matches. */
    fun standings(l: League, seasonId: Int): JsonObject {
        val played = db.matches.filter { it.league == l && it.seasonId == seasonId && it.ended }
        val lastWeek = played.maxOfOrNull { it.week }
        fun table(list: List<Match>, home: Boolean?) = l.teams.map { id ->
            val mine = list.filter { home != false && it.home.id == id || home != true && it.away.id == id }
            val gf = mine.sumOf { if (it.home.id == id) it.hg else it.ag }
            val ga = mine.sumOf { if (it.home.id == id) it.ag else it.hg }
            val w = mine.count { (if (it.home.id == id) it.hg - it.ag else it.ag - it.hg) > 0 }
            val d = mine.count { it.hg == it.ag }
            listOf(id, mine.size, w, d, mine.size - w - d, gf, ga, w * 3 + d)
        }.sortedWith(compareByDescending<List<Any>> { it[7] as Int }.thenByDescending { (it[5] as Int) - (it[6] as Int) }
            .thenByDescending { it[5] as Int }.thenBy { db.team(it[0] as String).name })
        val before = table(played.filter { it.week != lastWeek }, null).map { it[0] }
        fun rows(home: Boolean?, type: String) = table(played, home).mapIndexed { i, r ->
            val t = db.team(r[0] as String)
            obj("id" to i + 1, "seasonId" to "$seasonId", "type" to type, "competitionId" to l.id, "competitionName" to l.name,
                "stageId" to "$seasonId", "stageName" to l.name, "stageVertical" to 1, "teamId" to t.id, "teamCode" to t.short,
                "teamShortName" to t.short, "teamClubName" to t.name, "played" to r[1], "won" to r[2], "drawn" to r[3], "lost" to r[4],
                "goalsFor" to r[5], "goalsAgainst" to r[6], "goalDiff" to "${(r[5] as Int) - (r[6] as Int)}", "points" to r[7],
                "rankTotal" to i + 1, "lastRank" to before.indexOf(t.id) + 1,
                "promotion" to if (home == null) l.raw.getAsJsonObject("promotions")?.get("${i + 1}") else null)
        }
        val area = db.area(l.areaId)
        return obj(
            "competition" to obj("id" to l.id, "name" to l.name, "ocId" to l.id, "opId" to l.id, "competitionCode" to l.id,
                "area" to area.name, "areaId" to area.id, "countryCode" to area.code, "friendly" to false,
                "competitionFormat" to league(l).s("competitionFormat"), "competitionType" to l.type, "type" to l.type,
                "seasonId" to "$seasonId", "authorized" to "true"),
            "rule" to l.raw.s("rule"),
            "groups" to listOf(obj("name" to l.name, "type" to "table", "rowsTotal" to rows(null, "total"),
                "rowsHome" to rows(true, "home"), "rowsAway" to rows(false, "away")))
        )
    }

    /** Matches grouped by week, as fixtures and results list them. */
    fun weeks(list: List<Match>) = list.groupBy { it.week }.toSortedMap().map { (w, ms) -> obj("week" to w, "matches" to ms.map(::match)) }

    /** TeamDetailMatchesResponse: matches grouped by competition. */
    fun byLeague(list: List<Match>) = obj("matchesByLeague" to list.groupBy { it.league to it.seasonId }.map { (k, ms) ->
        val area = db.area(k.first.areaId)
        obj("id" to k.first.id, "name" to k.first.name, "areaId" to area.id, "area" to area.name, "seasonId" to "${k.second}",
            "stageId" to "${k.second}", "matches" to ms.map(::match))
    })
    fun events(m: Match): JsonObject {
        var h = 0
        var a = 0
        val all = m.ev.map { e ->
            if (e.isGoal) if (e.home) h++ else a++
            obj("matchId" to m.id, "type" to e.type, "team" to if (e.home) "home" else "away", "teamId" to m.team(e.home).id,
                "eventType" to when (e.type) { "goal", "pen" -> "Goal"; "yellow" -> "Yellow_Card"; "red" -> "Red_Card"
                    "sub" -> "Substitution"; else -> "Penalty_Missed" },
                "timeMin" to e.min, "timeMinSec" to "${e.min}:00", "periodId" to if (e.min <= 45) 1 else 2,
                "dateTimeUtc" to m.at.plusMinutes(e.min + if (e.min > 45) 15L else 0L).format(DT), "provider" to "stand-in",
                "providerId" to "${m.id}-${e.min}",
                "playerId" to "${e.player.id}", "playerName" to e.player.name,
                "homeScore" to (if (e.isGoal) h else null), "awayScore" to (if (e.isGoal) a else null),
                "scorerId" to (if (e.isGoal) "${e.player.id}" else null), "scorerName" to (if (e.isGoal) e.player.name else null),
                "assistPlayerId" to (if (e.isGoal) e.other?.id?.toString() else null), "assistPlayerName" to (if (e.isGoal) e.other?.name else null),
                "playerOffId" to (if (e.type == "sub") "${e.player.id}" else null), "playerOffName" to (if (e.type == "sub") e.player.name else null),
                "playerOnId" to (if (e.type == "sub") e.other?.id?.toString() else null), "playerOnName" to (if (e.type == "sub") e.other?.name else null),
                "cardReason" to (if (e.type == "yellow" || e.type == "red") "Foul" else null),
                "subReason" to (if (e.type == "sub") "Tactical" else null))
        }
        val periods = mutableListOf<JsonObject>()
        if (m.started) periods += obj("name" to "1st Half", "score" to "${m.goals(true, 0, 45)} - ${m.goals(false, 0, 45)}",
            "events" to all.filterIndexed { i, _ -> m.ev[i].min <= 45 })
        if (m.secondHalf) periods += obj("name" to "2nd Half", "score" to "${m.hg} - ${m.ag}", "events" to all.filterIndexed { i, _ -> m.ev[i].min > 45 })
        return obj("eventPeriods" to periods)
    }

    fun timeline(m: Match): JsonObject {
        val items = mutableListOf<Pair<Int, JsonObject>>()
        fun add(min: Int, type: String, text: String, vararg more: Pair<String, Any?>) {
            items += min to obj("matchTime" to min, "type" to type, "commentary" to text, "periodText" to if (min <= 45) "1st Half" else "2nd Half", *more)
        }
        if (m.started) add(0, "match_started", "The match is under way at ${m.home.venue}.")
        var h = 0
        var a = 0
        m.ev.forEach { e ->
            val team = m.team(e.home).name
            val side = "team" to if (e.home) "home" else "away"
            when (e.type) {
                "goal", "pen" -> {
                    if (e.home) h++ else a++
                    add(e.min, "score_change", "Goal! ${e.player.name} scores${if (e.type == "pen") " from the penalty spot" else ""} for $team ($h - $a).",
                        side, "goalScorerName" to e.player.name, "assistPlayerName" to e.other?.name, "outcome" to "$h - $a")
                }
                "yellow" -> add(e.min, "yellow_card", "${e.player.name} ($team) is shown a yellow card.", side, "playerName" to e.player.name)
                "red" -> add(e.min, "red_card", "${e.player.name} ($team) is sent off.", side, "playerName" to e.player.name)
                "penmiss" -> add(e.min, "penalty_missed", "${e.player.name} ($team) misses a penalty.", side, "playerName" to e.player.name)
                else -> add(e.min, "substitution", "Substitution for $team: ${e.other?.name} replaces ${e.player.name}.", side,
                    "playerInName" to e.other?.name, "playerOutName" to e.player.name)
            }
        }
        if (m.state == "ht" || m.secondHalf) add(45, "break_start", "Half time: ${m.goals(true, 0, 45)} - ${m.goals(false, 0, 45)}.")
        if (m.secondHalf) add(46, "period_start", "The second half begins.")
        if (m.ended) add(90, "match_ended", "Full time: ${m.home.name} ${m.hg} - ${m.ag} ${m.away.name}.")
        return obj("timeline" to items.sortedByDescending { it.first }.map { it.second })
    }

    fun lineup(m: Match): JsonObject {
        fun players(home: Boolean, starters: Boolean) = m.team(home).players.let { if (starters) it.take(11) else it.drop(11) }.mapIndexed { i, p ->
            val t = m.team(home)
            obj("id" to p.id, "playerId" to "${p.id}", "firstName" to p.name.substringBefore(' '), "lastName" to p.name.substringAfter(' '),
                "name" to p.name, "position" to mapOf("G" to "Goalkeeper", "D" to "Defender", "M" to "Midfielder", "F" to "Forward")[p.pos],
                "shirtNumber" to p.number, "formationPlace" to (if (starters) "${i + 1}" else "0"), "teamId" to t.id, "matchId" to m.id,
                "teamSide" to if (home) "home" else "away", "starter" to starters, "formation" to t.formation, "providerId" to "${p.id}",
                "provider" to "stand-in")
        }
        return obj("startingLineupHome" to players(true, true), "substitutesHome" to players(true, false),
            "startingLineupAway" to players(false, true), "substitutesAway" to players(false, false),
            "homePositions" to emptyList<Any>(), "awayPositions" to emptyList<Any>())
    }

    fun missing(m: Match): JsonObject {
        fun side(home: Boolean) = m.raw.getAsJsonObject("missing")?.list(if (home) "h" else "a").orEmpty().map {
            val a = it.asJsonArray
            val t = m.team(home)
            val p = t.player(a[0].asInt)
            val games = db.played(t.id, m.at)
            val evs = games.flatMap { g -> g.ev.filter { e -> g.team(e.home) == t } }
            obj("playerId" to p.id, "teamId" to t.id.toInt(), "teamName" to t.name, "playerName" to p.name,
                "playerStatus" to a[2].asString, "playerReason" to a[1].asString.lowercase(),
                "stats" to obj("matchesPlayed" to (if (t.players.indexOf(p) < 11) games.size else evs.count { e -> e.type == "sub" && e.other == p }),
                    "substitutedIn" to evs.count { e -> e.type == "sub" && e.other == p }, "substitutedOut" to evs.count { e -> e.type == "sub" && e.player == p },
                    "goalsScored" to evs.count { e -> e.isGoal && e.player == p }, "assists" to evs.count { e -> e.isGoal && e.other == p },
                    "ownGoals" to 0, "yellowCards" to evs.count { e -> e.type == "yellow" && e.player == p }, "yellowRedCards" to 0,
                    "redCards" to evs.count { e -> e.type == "red" && e.player == p }))
        }
        return obj("homeMissingPlayers" to side(true), "awayMissingPlayers" to side(false))
    }

    /** MatchStatsResponse: one period of stat groups from the match's figures. */
    fun statistics(m: Match): JsonObject {
        fun item(name: String, h: Int?, a: Int?, suffix: String = "") = if (h == null || a == null) null else
            obj("name" to name, "home" to "$h$suffix", "away" to "$a$suffix", "winner" to when { h > a -> "home"; a > h -> "away"; else -> null })
        fun group(name: String, vararg items: JsonObject?) = obj("name" to name, "items" to items.filterNotNull())
        fun st(k: String, label: String) = item(label, m.stat(k, true), m.stat(k, false))
        return obj("periods" to listOf(obj("name" to "ALL", "groups" to listOf(
            group("Possession", item("Ball possession", m.stat("poss", true), m.stat("poss", false), "%")),
            group("Attack", st("att", "Attacks"), st("dang", "Dangerous attacks"), st("on", "Shots on target"), st("off", "Shots off target")),
            group("Discipline", st("cor", "Corner kicks"), st("foul", "Fouls"), st("offs", "Offsides"),
                item("Yellow cards", m.side("yellow", true), m.side("yellow", false)),
                item("Red cards", m.ev.count { it.home && it.type == "red" }, m.ev.count { !it.home && it.type == "red" }))
        ))))
    }

    /** MatchStatChart: the summary's stat bars. */
    fun chart(m: Match): JsonObject {
        fun row(name: String, h: Int?, a: Int?) = obj("stats" to name, "home" to "${h ?: 0}", "away" to "${a ?: 0}")
        return obj("matchStats" to listOf(obj("section" to "match", "stats" to listOf(
            row("attack", m.stat("att", true), m.stat("att", false)), row("dangerousAttack", m.stat("dang", true), m.stat("dang", false)),
            row("ball_possession", m.stat("poss", true), m.stat("poss", false)), row("shots_on_target", m.stat("on", true), m.stat("on", false)),
            row("shots_off_target", m.stat("off", true), m.stat("off", false)), row("yellow_cards", m.side("yellow", true), m.side("yellow", false)),
            row("red_cards", m.ev.count { it.home && it.type == "red" }, m.ev.count { !it.home && it.type == "red" }),
            row("corner_kicks", m.stat("cor", true), m.stat("cor", false))
        ))))
    }

    // Picks: "1", "X", "2", "O2.5"/"U2.5" (total goals over/under) and "BTTS" (both teams score).
    fun pickLabel(p: String) = when {
        p == "BTTS" -> "Both teams score"; p[0] == 'O' -> "Over ${p.drop(1)}"; p[0] == 'U' -> "Under ${p.drop(1)}"; else -> "MS $p"
    }

    fun pickStatus(m: Match, p: String): String {
        if (!m.ended) return "PENDING"
        val won = when {
            p == "1" -> m.hg > m.ag; p == "X" -> m.hg == m.ag; p == "2" -> m.hg < m.ag; p == "BTTS" -> m.hg > 0 && m.ag > 0
            p[0] == 'O' -> m.hg + m.ag > p.drop(1).toDouble(); p[0] == 'U' -> m.hg + m.ag < p.drop(1).toDouble()
            else -> throw ApiError("Unknown pick $p")
        }
        return if (won) "WON" else "LOST"
    }

    /** Rate (percent) at which a pick came true in a list of finished matches. */
    fun pickRate(list: List<Match>, p: String) = if (list.isEmpty()) 0 else list.count { pickStatus(it, p) == "WON" } * 100 / list.size

    /** BetTips: an iddaa tip on a match, with the market and odd it refers to. */
    fun betTip(m: Match, author: String, comment: String, p: String): JsonObject {
        val (market, marketId) = when { p == "BTTS" -> "Both Teams Score" to 3; p[0] == 'O' || p[0] == 'U' -> "Over/Under ${p.drop(1)}" to 2; else -> "Match Result" to 1 }
        val outcome = when { p == "BTTS" -> "Yes"; p[0] == 'O' -> "Over"; p[0] == 'U' -> "Under"; else -> p }
        val odd = when (p) { "1" -> "ms1"; "X" -> "msX"; "2" -> "ms2"; "O2.5" -> "o25"; "U2.5" -> "u25"; else -> "" }
        return obj("comment" to comment, "author" to author, "market" to market, "marketOutcome" to outcome,
            "sodd" to m.odds?.s(odd), "eventId" to m.odds?.get("id")?.asInt, "marketId" to marketId,
            "marketOutcomeId" to listOf("1", "X", "2", "Over", "Under", "Yes").indexOf(outcome) + 1)
    }
}
