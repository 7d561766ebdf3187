/*
 * Pairs a Match with a HeadToHeadMatchItemType to form one match row in the list.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.headtohead.ui.adapter

import com.zendenor.futbolverileri.common.domain.model.v3.Match

data class HeadToHeadMatchItem(
    val match: Match,
    val type: HeadToHeadMatchItemType,
) : HeadToHeadListItem()
