/*
 * Pairs a lineup player's name with their number and has no other members.
 */
package com.zendenor.futbolverileri.common.domain.model.v3

data class PlayerLineup(
    val playerName: String,
    val playerNumber: Int
) {

}
