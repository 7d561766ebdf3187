/*
 * Robolectric test of MatchTimeMapper's defaults and of MatchTime's Parcelable round trip. It runs
 * with a plain Application in place of the app's own.
 */
package com.zendenor.futbolverileri.common.data.remote.response.mapper

import android.app.Application
import android.os.Parcel
import com.zendenor.futbolverileri.common.data.remote.response.v3.MatchTimeRemote
import com.zendenor.futbolverileri.common.domain.model.v3.MatchTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchTimeMapperTest {

    @Test
    fun missingMinuteAndTimeGetDefaultsThatSurviveAParcel() {
        val time = MatchTimeMapper().map(MatchTimeRemote(matchMin = null, matchTime = null))
        // A null minute and time map to "0" and "00:00".
        assertEquals(MatchTime("0", "00:00"), time)

        val parcel = Parcel.obtain()
        MatchTime("45", "20:30").writeToParcel(parcel, 0)
        // The position is reset to 0 so createFromParcel reads from the start of what was written.
        parcel.setDataPosition(0)
        assertEquals(MatchTime("45", "20:30"), MatchTime.createFromParcel(parcel))
        parcel.recycle()
    }
}
