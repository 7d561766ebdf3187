/*
 * Drives the Leagues tab end to end through the LeagueScreens helpers. It reads the first list,
 * taps a country row, waits for that country's title, and then taps one of its leagues and waits
 * for the league detail. Each step waits on a shown text before it reads rows or fields, because
 * each next screen loads after the tap returns.
 */
package com.zendenor.futbolverileri.features.leagues.ui

import com.zendenor.futbolverileri.AppRunner
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.features.leagues.ui.LeagueScreens.rows
import com.zendenor.futbolverileri.features.leagues.ui.LeagueScreens.shown
import com.zendenor.futbolverileri.features.leagues.ui.LeagueScreens.tapRow
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J15: the Leagues tab lists popular leagues and countries; a country opens its leagues; a league its detail. */
@RunWith(RobolectricTestRunner::class)
class LeaguesJobTest {

    @Test
    fun browseCountryAndOpenLeague() {
        val activity = LeagueScreens.launchOnLeaguesTab()
        // The first list mixes the two section headers with rows. The Turkey row reads 2, and
        // tapping it below does show two Turkish leagues.
        assertEquals(
            listOf("Popular leagues", "Turkey - Super Lig", "England - Premier League", "Europe - Champions Cup",
                "Countries", "Turkey 2", "England 1", "Europe 1"),
            rows(activity, R.id.recyclerViewLeagues)
        )

        tapRow(activity, R.id.recyclerViewLeagues, "Turkey 2")
        // The title change is the signal that the country screen has replaced the first list. Rows
        // read before it would still be the popular list.
        AppRunner.waitUntil { shown<TextView>(activity, R.id.textViewTitle)?.text == "Turkey" }
        assertEquals(listOf("Turkey - Super Lig", "Turkey - Turkish Cup"), rows(activity, R.id.recyclerViewLeagues))

        tapRow(activity, R.id.recyclerViewLeagues, "Turkey - Turkish Cup")
        // Waiting on the league name first means the country field is read from the new detail
        // screen, not from a view that is still loading.
        AppRunner.waitUntil { shown<TextView>(activity, R.id.textViewLeague)?.text == "Turkish Cup" }
        assertEquals("Turkey", shown<TextView>(activity, R.id.textViewCountry)?.text)
    }
}
