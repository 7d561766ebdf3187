/*
 * Two sides of a fixture, plus a lookup from text to side.
 */
package com.zendenor.futbolverileri.common.domain.model.v3

enum class TeamType {
    home,
    away;

    companion object {
        /**
         * Compares against the exact lowercase constant names, so "Home" returns null rather than
         * throwing as valueOf would.
         */
        fun getType(value: String): TeamType? {
            return when (value) {
                home.name -> home
                away.name -> away
                else -> null
            }
        }
    }
}
