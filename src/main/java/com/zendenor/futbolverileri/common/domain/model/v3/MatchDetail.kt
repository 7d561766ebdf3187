/*
 * Attaches typed text details to one match; each detail's type is one of a fixed set of label
 * keys, resolved from a raw label by getType.
 */
package com.zendenor.futbolverileri.common.domain.model.v3

data class MatchDetail(
    val match: Match,
    val details: List<MatchDetailObject>
) {
    data class MatchDetailObject(
        val type: MatchDetailObjectType,
        val value: String
    ) {
        enum class MatchDetailObjectType(val key: String) {
            Date("Date"),
            Competition(key = "Competition"),
            Venue("Venue"),
            VenueLocation("Venue Location"),
            Referee("Referee"),
            VARReferee("VAR Referee"),
            AssistantReferees("Assistant Referees"),
            Tv("TV");

            companion object {
                /**
                 * Exact, case-sensitive key match: "VAR Referee" gives VARReferee; unknown labels
                 * return null.
                 */
                fun getType(key: String): MatchDetailObjectType? =
                    MatchDetailObjectType.values().find { it.key == key }
            }
        }
    }
}
