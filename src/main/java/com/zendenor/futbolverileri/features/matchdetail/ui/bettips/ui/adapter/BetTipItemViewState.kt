/*
 * Wraps one tip row for data binding and reads each tip field fresh on every access; urlId returns
 * the tip's eventId.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.bettips.ui.adapter

data class BetTipItemViewState(private val betTip: BetTipsListItem.BetTipsItem, private val position: Int) {
    val commnent: String?
        get() = betTip.tips.comment

    val author: String?
        get() = betTip.tips.author

    val market: String?
        get() = betTip.tips.market

    val marketOutcome: String?
        get() = betTip.tips.marketOutcome

    val sodd: String?
        get() = betTip.tips.sodd

    val urlId: Int?
        get() = betTip.tips.eventId
}
