/*
 * Describes a period of match stats: its name and the groups under it, where the groups list may
 * be null.
 */
package com.zendenor.futbolverileri.common.data.remote.response.v3

import com.google.gson.annotations.SerializedName

data class MatchStatSectionRemote(
    @SerializedName("name")
    val name: String,
    @SerializedName("groups")
    val groups: List<MatchStatGroupsRemote>?
)
