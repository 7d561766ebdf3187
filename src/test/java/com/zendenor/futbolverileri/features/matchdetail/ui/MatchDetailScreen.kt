package com.zendenor.futbolverileri.features.matchdetail.ui

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zendenor.futbolverileri.AppRunner
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.features.main.MainActivity
import com.zendenor.futbolverileri.features.matchdetail.ui.notifications.MatchNotificationPreferencesFragment
import org.robolectric.Shadows.shadowOf

/** The app as a user drives it in the match detail tests: MainActivity, its shown screen, its lists. */
class MatchDetailScreen {
    val activity: MainActivity

    init {
        // A device always has an ANDROID_ID (the team screens send it).
        activity = AppRunner.launch("device-1")
        val matches = activity.findViewById<RecyclerView>(R.id.recyclerViewMatches)
        AppRunner.waitUntil { (matches.adapter?.itemCount ?: 0) > 0 }
    }

    /** The screen on top of the current tab's stack. */
    fun top(): Fragment = activity.supportFragmentManager.fragments.last { !it.isHidden }

    inline fun <reified F : Fragment> topIs(): F {
        AppRunner.waitUntil { top() is F && top().view != null }
        return top() as F
    }

    fun detail() = topIs<MatchDetailFragment>()

    fun <V : View> view(id: Int, on: Fragment = top()): V = on.requireView().findViewById(id)

    fun text(id: Int, on: Fragment = top()) = view<TextView>(id, on).text.toString()

    /** Opens a match as a push notification or another screen does: through the navigator. */
    fun open(matchId: String): MatchDetailFragment {
        activity.multipleStackNavigator?.start(MatchDetailFragment.newInstance(MatchDetailFragmentArgument(matchId)))
        return loaded()
    }

    /** Waits for the detail on top to show its match and its tabs. */
    fun loaded(): MatchDetailFragment {
        val f = detail()
        AppRunner.waitUntil { text(R.id.textViewHome, f).isNotBlank() && view<TabLayout>(R.id.tabLayout, f).tabCount > 0 }
        return f
    }

    fun tabTitles(f: Fragment = detail()) = view<TabLayout>(R.id.tabLayout, f).let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }

    /** Taps a tab of the detail and returns the page it shows. */
    fun tab(title: String): Fragment {
        val f = detail()
        val i = tabTitles(f).indexOf(title)
        check(i >= 0) { "no tab $title in ${tabTitles(f)}" }
        view<TabLayout>(R.id.tabLayout, f).getTabAt(i)!!.select()
        AppRunner.waitUntil { f.childFragmentManager.findFragmentByTag("f$i")?.view != null }
        return f.childFragmentManager.findFragmentByTag("f$i")!!
    }

    /** The texts of every row of a list, scrolled through as a user scrolls. */
    fun rows(list: RecyclerView): List<String> = (0 until (list.adapter?.itemCount ?: 0)).map { i ->
        list.scrollToPosition(i)
        AppRunner.waitUntil { list.findViewHolderForAdapterPosition(i) != null }
        AppRunner.shownTexts(list.findViewHolderForAdapterPosition(i)!!.itemView).joinToString(" ")
    }

    /** Waits for a list to have rows, then returns them. */
    fun rowsOf(page: Fragment, id: Int = R.id.recyclerView): List<String> {
        val list = view<RecyclerView>(id, page)
        AppRunner.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        return rows(list)
    }

    /** The row of a list that shows [text], scrolled into view. */
    fun row(list: RecyclerView, text: String): View {
        val i = rows(list).indexOfFirst { text in it }
        check(i >= 0) { "no row with $text" }
        list.scrollToPosition(i)
        AppRunner.waitUntil { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    fun tapRow(list: RecyclerView, text: String) {
        row(list, text).performClick()
        AppRunner.waitUntil { true }
    }

    /** The drawable resource an image view shows. */
    fun image(id: Int, on: Fragment = top()) = shadowOf(view<ImageView>(id, on).drawable).createdFromResId

    /** Favourites a match in its header, then taps its bell; returns the preferences shown. */
    fun favouriteAndOpenBell(matchId: String): Map<String, Boolean> {
        val f = open(matchId)
        view<View>(R.id.buttonFavorite, f).performClick()
        AppRunner.waitUntil { view<View>(R.id.buttonNotification, f).visibility == View.VISIBLE }
        view<View>(R.id.buttonNotification, f).performClick()
        topIs<MatchNotificationPreferencesFragment>()
        return preferences()
    }

    /** The notification preference check boxes shown on top: label to checked. */
    fun preferences(): Map<String, Boolean> {
        val list = view<RecyclerView>(R.id.recyclerView)
        AppRunner.waitUntil { (list.adapter?.itemCount ?: 0) == 12 }
        return rows(list).associateWith { row(list, it).findViewById<CheckBox>(R.id.checkboxPreferences).isChecked }
    }

    fun tapPreference(label: String) {
        row(view(R.id.recyclerView), label).findViewById<CheckBox>(R.id.checkboxPreferences).performClick()
        AppRunner.waitUntil { true }
    }
}
