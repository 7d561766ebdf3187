package com.zendenor.futbolverileri.common.data.remote.response

/**
 * One bet-assist statistic type of a Period (goal, corner, card, ...), split into sections of rows.
 */
data class Type(
    val sections: List<Section>?
) {
    data class Section(
        val values: List<Value>
    )
}
