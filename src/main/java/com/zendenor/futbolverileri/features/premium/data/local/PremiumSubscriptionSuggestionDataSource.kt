/*
 * Decides whether a subscription suggestion should be shown, using a stored timestamp and the
 * subscription flag. It emits exactly one Boolean from a cold flow each time the flow is
 * collected.
 */
package com.zendenor.futbolverileri.features.premium.data.local

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.joda.time.DateTime
import org.joda.time.Days

class PremiumSubscriptionSuggestionDataSource @Inject constructor() {

    suspend fun shouldSuggestProSubscription(
        date: Long,
        hasPremiumSubscription: Boolean
    ): Flow<Boolean> {

        return flow {
            // A stored 0 emits true whatever hasPremiumSubscription is.
            if (date == 0L) {
                // no suggestion date stored
                emit(true)
            } else {
                val dateDif = dateDifferenceBetweenCurrentDate(date)
                // Counts only whole days: 10 days elapsed gives true for a non-subscriber, while 9
                // days gives false.
                if (dateDif > 9 && !hasPremiumSubscription) {
                    emit(true)
                } else {
                    emit(false)
                }
            }
        }
    }

    private fun dateDifferenceBetweenCurrentDate(date: Long): Int {
        // Builds both DateTimes in the default time zone and drops any partial day.
        return Days.daysBetween(DateTime(date), DateTime.now()).days
    }
}
