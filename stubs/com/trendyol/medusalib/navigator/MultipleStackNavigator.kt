// Stand-in for the multi-stack fragment navigator (Trendyol Medusa): one real back stack per bottom tab, fragments hidden and shown in one container.
package com.trendyol.medusalib.navigator

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * The library's constructor also accepts a navigator listener and a configuration giving the
 * initial tab and transaction type; this one has neither, so it always starts on tab 0, hides and
 * shows fragments, and reports no navigation events.
 */
class MultipleStackNavigator(
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
    private val rootFragmentProvider: List<() -> Fragment>
) {

    // Fragment tags per tab, bottom to top. Tags let the stacks find restored fragments again.
    private val stacks = List(rootFragmentProvider.size) { ArrayList<String>() }

    // Fragments added in this session; their transactions may not have run yet.
    private val added = HashMap<String, Fragment>()

    private var currentTab = 0
    private var nextId = 0

    fun initialize(savedInstanceState: Bundle?) {
        savedInstanceState?.let { state ->
            currentTab = state.getInt(KEY_CURRENT_TAB)
            nextId = state.getInt(KEY_NEXT_ID)
            stacks.forEachIndexed { index, stack ->
                stack.clear()
                stack.addAll(state.getStringArrayList(KEY_STACK + index).orEmpty())
            }
        }
        if (stacks[currentTab].isEmpty()) transaction { push(rootFragmentProvider[currentTab]()) }
    }

    fun start(fragment: Fragment) = transaction {
        top()?.let { hide(it) }
        push(fragment)
    }

    fun canGoBack(): Boolean = stacks[currentTab].size > 1

    fun goBack() {
        if (!canGoBack()) return
        transaction {
            pop()
            top()?.let { show(it) }
        }
    }

    fun switchTab(index: Int) {
        if (index == currentTab) return
        transaction {
            top()?.let { hide(it) }
            currentTab = index
            top()?.let { show(it) } ?: push(rootFragmentProvider[index]())
        }
    }

    fun resetCurrentTab() {
        if (!canGoBack()) return
        transaction {
            while (canGoBack()) pop()
            top()?.let { show(it) }
        }
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_CURRENT_TAB, currentTab)
        outState.putInt(KEY_NEXT_ID, nextId)
        stacks.forEachIndexed { index, stack -> outState.putStringArrayList(KEY_STACK + index, stack) }
    }

    private fun FragmentTransaction.push(fragment: Fragment) {
        val tag = "$TAG_PREFIX${currentTab}_${nextId++}"
        added[tag] = fragment
        stacks[currentTab].add(tag)
        add(containerId, fragment, tag)
    }

    private fun FragmentTransaction.pop() {
        val stack = stacks[currentTab]
        val tag = stack.removeAt(stack.lastIndex)
        (added.remove(tag) ?: fragmentManager.findFragmentByTag(tag))?.let { remove(it) }
    }

    private fun top(): Fragment? =
        stacks[currentTab].lastOrNull()?.let { added[it] ?: fragmentManager.findFragmentByTag(it) }

    private fun transaction(block: FragmentTransaction.() -> Unit) {
        fragmentManager.beginTransaction().apply(block).commitAllowingStateLoss()
    }

    private companion object {
        const val TAG_PREFIX = "navigator_tab"
        const val KEY_CURRENT_TAB = "navigator_current_tab"
        const val KEY_NEXT_ID = "navigator_next_id"
        const val KEY_STACK = "navigator_stack_"
    }
}
