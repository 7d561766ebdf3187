package com.zendenor.futbolverileri.features.matchdetail.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.zendenor.futbolverileri.AppRunner
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseActivity
import com.zendenor.futbolverileri.features.main.MainActivity
import com.zendenor.futbolverileri.features.matches.ui.MatchListItem
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Drives the match detail as a user does: launch, open a match, pick its tabs, find the pages. */
internal object MatchTabsDriver {

    /** Taps the row of [matchId] on the Matches tab and waits for the detail's tabs. */
    fun tapMatchRow(activity: MainActivity, matchId: String): MatchDetailFragment {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewMatches)
        val position = { (list.adapter as? ListAdapter<*, *>)?.currentList.orEmpty().indexOfFirst { (it as? MatchListItem.MatchItem)?.match?.id == matchId } }
        AppRunner.waitUntil { position() >= 0 }
        list.scrollToPosition(position())
        AppRunner.waitUntil { layout(activity); list.findViewHolderForAdapterPosition(position()) != null }
        list.findViewHolderForAdapterPosition(position())!!.itemView.performClick()
        return waitForDetail(activity)
    }

    /** Opens the match detail through the app's navigator, as the app's own screens do. */
    fun openMatch(activity: MainActivity, matchId: String): MatchDetailFragment {
        start(activity, MatchDetailFragment.newInstance(MatchDetailFragmentArgument(matchId)))
        return waitForDetail(activity)
    }

    fun start(activity: MainActivity, fragment: Fragment) {
        (activity as BaseActivity).multipleStackNavigator?.start(fragment)
        AppRunner.waitUntil { fragment.isResumed }
        layout(activity)
    }

    private fun waitForDetail(activity: MainActivity): MatchDetailFragment {
        var detail: MatchDetailFragment? = null
        AppRunner.waitUntil {
            detail = activity.supportFragmentManager.fragments.filterIsInstance<MatchDetailFragment>().lastOrNull { it.isResumed }
            (detail?.view?.findViewById<TabLayout>(R.id.tabLayout)?.tabCount ?: 0) > 0
        }
        return detail!!
    }

    fun tabTitles(detail: Fragment, tabLayoutId: Int = R.id.tabLayout): List<String> {
        val tabs = detail.requireView().findViewById<TabLayout>(tabLayoutId)
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    /** Taps the tab titled [title] and returns its page once shown. */
    inline fun <reified F : Fragment> selectTab(activity: MainActivity, host: Fragment, title: String, tabLayoutId: Int = R.id.tabLayout): F =
        selectTab(activity, host, title, F::class.java, tabLayoutId)

    fun <F : Fragment> selectTab(activity: MainActivity, host: Fragment, title: String, type: Class<F>, tabLayoutId: Int = R.id.tabLayout): F {
        val tabs = host.requireView().findViewById<TabLayout>(tabLayoutId)
        val index = tabTitles(host, tabLayoutId).indexOf(title)
        check(index >= 0) { "No tab $title in ${tabTitles(host, tabLayoutId)}" }
        val pager = find<ViewPager2>(host.requireView())!!
        tabs.getTabAt(index)!!.view.performClick()
        var page: F? = null
        AppRunner.waitUntil {
            // The pager scrolls to the page by animation frames: let the clock run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            layout(activity)
            page = host.childFragmentManager.fragments.filterIsInstance(type).firstOrNull { it.isResumed }
            page != null && pager.currentItem == index && pager.scrollState == ViewPager2.SCROLL_STATE_IDLE
        }
        return page!!
    }

    /** The first view of type [T] inside [view] (the view itself included). */
    inline fun <reified T : View> find(view: View): T? = find(view, T::class.java)

    fun <T : View> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }

    fun layout(activity: MainActivity) {
        val root = activity.window.decorView
        val (w, h) = activity.resources.displayMetrics.let { it.widthPixels to it.heightPixels }
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, w, h)
    }

    /** Lays the list out and returns the row views it shows. */
    fun rows(activity: MainActivity, list: RecyclerView): List<View> {
        layout(activity)
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }
}
