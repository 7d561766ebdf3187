/*
 * Match sort order keyed by an integer value, League for 0 and Date for 1.
 */
package com.zendenor.futbolverileri.common.domain.model

enum class MatchSortType(val value: Int) {
    League(value = 0),
    Date(value = 1);


    companion object {
        private val DEFAULT_TYPE = League
        val DEFAULT_TYPE_VALUE = DEFAULT_TYPE.value

        /**
         * Null or unknown values, such as 5, fall back to League.
         */
        fun getType(value: Int?): MatchSortType {
            if (value == null) return DEFAULT_TYPE

            return values().firstOrNull { it.value == value } ?: DEFAULT_TYPE

        }
    }
}
