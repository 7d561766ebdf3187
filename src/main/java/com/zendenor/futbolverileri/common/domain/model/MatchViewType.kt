/*
 * Match row layout keyed by an integer value, SingleLine for 0 and TwoLines for 1.
 */
package com.zendenor.futbolverileri.common.domain.model

enum class MatchViewType(val value: Int) {
    SingleLine(value = 0),
    TwoLines(value = 1);

    companion object {
        private val DEFAULT_TYPE = TwoLines
        val DEFAULT_TYPE_VALUE = DEFAULT_TYPE.value

        /**
         * Null or unmatched values, such as -1, fall back to TwoLines.
         */
        fun getType(value: Int?): MatchViewType {
            if (value == null) return DEFAULT_TYPE

            return values().firstOrNull { it.value == value } ?: DEFAULT_TYPE

        }
    }
}
