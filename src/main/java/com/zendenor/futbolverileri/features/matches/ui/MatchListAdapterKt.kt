@file:JvmName("MatchListAdapterKt")

package com.zendenor.futbolverileri.features.matches.ui

import android.content.Context
import com.zendenor.futbolverileri.common.domain.model.v3.Match
import com.zendenor.futbolverileri.common.domain.model.v3.MatchStatus
import com.zendenor.futbolverileri.util.extension.format

/**
 * Matches that have not started show the kick-off time as HH:mm, or null when dateTimeUtc is
 * missing; other matches show st, or an empty string when it is null.
 */
internal fun Match.getMatchStatusForSingleLine(context: Context) =
  if (notStarted == true) {
    dateTimeUtc?.format("HH:mm")
  } else {
    st.orEmpty()
  }

private fun MatchStatus.isValidStatus(): Boolean {
	return this != MatchStatus.Unknown && this != MatchStatus.Fixture && this != MatchStatus.Live
}

/**
 * A null st becomes an empty string.
 */
internal fun Match.getMatchStatusForTwoLines(context: Context) =
  st.orEmpty()
