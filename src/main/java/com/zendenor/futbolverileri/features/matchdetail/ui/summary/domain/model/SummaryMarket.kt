/*
 * Wraps a single MarketResponse as the summary's market item.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.summary.domain.model

import com.zendenor.futbolverileri.common.data.remote.response.MarketResponse

data class SummaryMarket(val market: MarketResponse)
