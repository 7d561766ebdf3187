/*
 * Holds one match detail response together with an optional tv string, which is null by default.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.summary.domain.model

import com.zendenor.futbolverileri.common.data.remote.response.DetailResponse

data class SummaryMatchDetail(
    val matchDetail: DetailResponse.MatchDetail,
    val tv: String? = null
)
