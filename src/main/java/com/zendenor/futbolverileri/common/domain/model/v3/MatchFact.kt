/*
 * Wraps a single non-null text statement about a match.
 */
package com.zendenor.futbolverileri.common.domain.model.v3

data class MatchFact(
    val statement: String
)
