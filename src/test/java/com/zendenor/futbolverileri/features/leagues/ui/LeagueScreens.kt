package com.zendenor.futbolverileri.features.leagues.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zendenor.futbolverileri.AppRunner
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.features.main.MainActivity

/** What the league tests do as a user: open the Leagues tab, read and tap list rows and tabs. */
internal object LeagueScreens {

    fun launchOnLeaguesTab(): MainActivity {
        // A device has an ANDROID_ID (team detail and the Favourites tab read it).
        val activity = AppRunner.launch("device-1")
        activity.findViewById<View>(R.id.navigation_leagues).performClick()
        AppRunner.waitUntil { rows(activity, R.id.recyclerViewLeagues).isNotEmpty() }
        return activity
    }

    /** The views with this id, shown or not, in layout order. */
    fun <T : View> all(activity: Activity, id: Int): List<T> {
        fun all(v: View): List<View> = (if (v.id == id) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        @Suppress("UNCHECKED_CAST")
        return all(activity.window.decorView) as List<T>
    }

    /** The shown views with this id, in layout order. */
    fun <T : View> allShown(activity: Activity, id: Int): List<T> = all<T>(activity, id).filter { it.isShown }

    /** The shown view with this id (the last one: the top of the navigator's stack). */
    fun <T : View> shown(activity: Activity, id: Int): T? = allShown<T>(activity, id).lastOrNull()

    private fun layOut(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 1920)
    }

    /** The row at [position] of the shown list, scrolled to and laid out. */
    private fun row(list: RecyclerView, position: Int): View? {
        list.scrollToPosition(position)
        layOut(list)
        return list.findViewHolderForAdapterPosition(position)?.itemView
    }

    /** The texts of each row of the shown list with this id, one joined line per row. */
    fun rows(activity: Activity, listId: Int): List<String> {
        val list = shown<RecyclerView>(activity, listId) ?: return emptyList()
        return (0 until (list.adapter?.itemCount ?: 0)).map { p ->
            row(list, p)?.let { AppRunner.shownTexts(it).joinToString(" ") }.orEmpty()
        }
    }

    /** Taps the first row of the shown list whose texts equal [text] once joined, and idles. */
    fun tapRow(activity: Activity, listId: Int, text: String) {
        AppRunner.waitUntil { text in rows(activity, listId) }
        val list = shown<RecyclerView>(activity, listId)!!
        row(list, rows(activity, listId).indexOf(text))!!.performClick()
        AppRunner.waitUntil { true }
    }

    /** The titles of each shown tab layout with this id. */
    fun tabTitles(activity: Activity, tabLayoutId: Int): List<List<CharSequence?>> =
        allShown<TabLayout>(activity, tabLayoutId).map { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text } }

    /** Taps the tab with this title in the shown tab layouts with this id. */
    fun tapTab(activity: Activity, tabLayoutId: Int, title: String) {
        allShown<TabLayout>(activity, tabLayoutId).flatMap { t -> (0 until t.tabCount).map { t.getTabAt(it)!! } }
            .first { it.text == title }.view.performClick()
        AppRunner.waitUntil { true }
    }
}
