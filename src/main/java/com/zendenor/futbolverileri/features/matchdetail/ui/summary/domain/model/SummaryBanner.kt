/*
 * Wraps a single MatchResponse as the summary's banner item.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.summary.domain.model

import com.zendenor.futbolverileri.common.data.remote.response.MatchResponse

data class SummaryBanner(val matchEntity: MatchResponse)
