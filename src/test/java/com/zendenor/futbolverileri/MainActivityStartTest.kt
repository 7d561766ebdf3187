package com.zendenor.futbolverileri

import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.features.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The start: MainActivity as a user launches it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    @Test
    fun startShowsTheDaysMatches() {
        AppRunner.startBackend()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val matches = activity.findViewById<RecyclerView>(R.id.recyclerViewMatches)
        AppRunner.waitUntil { (matches?.adapter?.itemCount ?: 0) > 0 }
        val texts = AppRunner.shownTexts(activity)
        println("First screen:\n" + texts.joinToString("\n"))
        assertTrue(texts.isNotEmpty())
    }
}
