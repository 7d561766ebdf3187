package com.zendenor.futbolverileri.features.more

import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.AppRunner
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.features.main.MainActivity

/** Steps of the More-tab job tests, as a user takes them: launch, open More, tap, type, read. */
internal object MoreTab {

    /** Launches the app and taps the More tab. */
    fun open(): MainActivity = AppRunner.launch().also(::toMore)

    fun toMore(a: MainActivity) {
        a.findViewById<View>(R.id.navigation_more).performClick()
        await<MoreFragment>(a)
    }

    /** The fragment the navigator shows on top. */
    fun shown(a: MainActivity): Fragment? =
        a.supportFragmentManager.fragments.lastOrNull { it.isVisible && it.id == R.id.container }

    inline fun <reified T : Fragment> await(a: MainActivity): T {
        AppRunner.waitUntil { shown(a) is T }
        return shown(a) as T
    }

    fun <V : View> view(a: MainActivity, id: Int): V = shown(a)!!.requireView().findViewById(id)

    fun tap(a: MainActivity, id: Int) {
        view<View>(a, id).performClick()
        AppRunner.waitUntil { true }
    }

    fun type(a: MainActivity, id: Int, text: String) = view<TextView>(a, id).setText(text)

    /** Lays the list's window out so its rows exist, then returns the row views of [list]. */
    fun rows(list: RecyclerView): List<View> {
        val root = list.rootView
        root.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 4000)
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }
}
