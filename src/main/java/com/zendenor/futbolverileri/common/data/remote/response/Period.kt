/*
 * Pairs a period name with its types; the list and its entries may be null.
 */
package com.zendenor.futbolverileri.common.data.remote.response

import com.google.gson.annotations.SerializedName

data class Period(
    @SerializedName("name")
    val name: String?,
    @SerializedName("types")
    val types: List<Type?>?
)
