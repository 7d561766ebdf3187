/*
 * Wraps the list found under the "facts" key, parsed straight into domain MatchFact objects rather
 * than into FactResponse.
 */
package com.zendenor.futbolverileri.common.data.remote.response

import com.zendenor.futbolverileri.common.domain.model.v3.MatchFact
import com.google.gson.annotations.SerializedName

data class FactsResponse(
    @SerializedName("facts") val facts: List<MatchFact> = emptyList()
)
