/*
 * Describes each row of the match summary list as one subtype of a single sealed class, so a list
 * can hold live-visualization, odds, stats, timeline, period-header, event, detail and
 * missing-player rows together, and a `when` over the type stays exhaustive. Each row exposes a
 * string key: section rows use fixed literals, while data rows compute theirs from their payload.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.summary.ui.adapter2

import com.zendenor.futbolverileri.common.domain.model.v3.MatchDetail
import com.zendenor.futbolverileri.common.domain.model.v3.MatchEventPeriodV2
import com.zendenor.futbolverileri.common.domain.model.v3.MatchTimelineEvent
import com.zendenor.futbolverileri.common.domain.model.v3.Player

/**
 * Summary tab'ındaki RecyclerView listesi için sealed item modeli.
 */
sealed class SummaryListItem {
    /**
     * Each subtype fills this in its own way.
     */
    abstract val key: String

    /** Canlı maç grafiği */
    data class LiveMatchVisualization(
        val isStarted: Boolean,
        val matchRId: Int,
    ) : SummaryListItem() {
        /**
         * The key stays constant whatever isStarted or matchRId hold, so every instance of this
         * row shares it.
         */
        override val key = "lmt"
    }

    /** Bahis oranları (MS1, MSX, MS2) */
    data class Bet(
        val ms1: String,
        val ms1Id: String,
        val msX: String,
        val msXId: String,
        val ms2: String,
        val ms2Id: String,
    ) : SummaryListItem() {
        override val key = "bet"
    }

    /** Maç istatistikleri (topa sahip olma, atak, şut vb.) */
    data class Stats(
        val homeAttack: Int,
        val awayAttack: Int,
        val homeDangerousAttack: Int,
        val awayDangerousAttack: Int,
        val homeBallPossession: Int,
        val awayBallPossession: Int,
        val homeShotsOnTarget: Int,
        val awayShotsOnTarget: Int,
        val homeShotsOffTarget: Int,
        val awayShotsOffTarget: Int,
        val homeYellowCards: Int,
        val awayYellowCards: Int,
        val homeRedCards: Int,
        val awayRedCards: Int,
        val homeCornerKicks: Int,
        val awayCornerKicks: Int,
    ) : SummaryListItem() {
        override val key = "stats"
    }

    /** Zaman çizelgesi olayı */
    data class TimelineEvent(
        val event: MatchTimelineEvent,
    ) : SummaryListItem() {
        /**
         * The key is the commentary text, so two events with identical commentary give equal keys.
         */
        override val key: String = event.commentary
    }

    /** Maç olayları dönem başlığı */
    data class MatchEventHeader(
        val event: MatchEventPeriodV2,
    ) : SummaryListItem() {
        /**
         * The key comes from the period name's toString form.
         */
        override val key: String = event.name.toString()
    }

    /** Maç olayı */
    data class MatchEvent(
        val event: com.zendenor.futbolverileri.common.domain.model.v3.MatchEvent,
    ) : SummaryListItem() {
        /**
         * The key is only the event type's string, so every MatchEvent of the same type yields the
         * same key.
         */
        override val key: String = event.eventType.toString()
    }

    /** Maç detayları bölüm başlığı */
    object DetailHeader : SummaryListItem() {
        override val key = "detail_header"
    }

    /** Maç detayı */
    data class DetailItem(val detail: MatchDetail.MatchDetailObject) : SummaryListItem() {
        /**
         * The key is read from the detail's type rather than from its values.
         */
        override val key: String = detail.type
            .key
    }

    /** Eksik oyuncular için takım başlığı (takım adı) */
    data class MissingPlayerHeader(val teamId: String, val teamName: String) : SummaryListItem() {
        /**
         * The mph_ prefix keeps this apart from plain keys; teamId "12" gives "mph_12".
         */
        override val key: String = "mph_$teamId"
    }

    /** Eksik oyuncu öğesi */
    data class MissingPlayerItem(val player: Player) : SummaryListItem() {
        /**
         * The key is the player's name as given.
         */
        override val key: String = player.playerName
    }
}
