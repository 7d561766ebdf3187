/*
 * Describes a named group of stat rows; both the name and the items list may be null in the
 * response.
 */
package com.zendenor.futbolverileri.common.data.remote.response.v3

import com.google.gson.annotations.SerializedName

data class MatchStatGroupsRemote(
    @SerializedName("name")
    val name: String?,
    @SerializedName("items")
    val items: List<MatchStatRemote>?
)
