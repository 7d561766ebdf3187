/*
 * Pairs one league with one of its seasons as a single value.
 */
package com.zendenor.futbolverileri.common.domain.model.v3

data class LeagueDetail(val league : League , val season: LeagueSeason )
