/*
 * Defines the row kinds of the bet tips list: a header holding an optional match, and a row
 * holding one tips entry.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.bettips.ui.adapter

import com.zendenor.futbolverileri.common.data.remote.response.v3.BetTips
import com.zendenor.futbolverileri.common.data.remote.response.v3.MatchRemote

sealed class BetTipsListItem {
    data class HeaderItem(val match: MatchRemote?) : BetTipsListItem()
    data class BetTipsItem(val tips: BetTips) : BetTipsListItem()
}
