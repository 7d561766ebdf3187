/*
 * Feeds a ViewPager2 with one fragment per tab in the tabs list. Setting tabs replaces the whole
 * list and refreshes the pager. Each position's tab picks the fragment type and supplies its
 * arguments, and getTabTitle resolves that tab's string resource.
 */
package com.zendenor.futbolverileri.features.teamdetail.ui.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.features.teamdetail.fixtures.TeamDetailFixturesFragment
import com.zendenor.futbolverileri.features.teamdetail.result.ui.TeamDetailResultFragment
import com.zendenor.futbolverileri.features.teamdetail.standings.ui.TeamDetailStandingsFragment
import com.zendenor.futbolverileri.features.teamdetail.ui.TeamDetailViewModel

class TeamDetailPagerAdapter(
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {

    /**
     * The setter notifies the pager, so assigning a new list is the only way to change tabs;
     * changing the list's contents in place would not refresh it.
     */
    var tabs: List<TeamDetailTabs> = emptyList()
    set(value) {
        field = value
        notifyDataSetChanged()
    }

    /**
     * The position must be within tabs, or the list lookup throws.
     */
    fun getTabTitle(context: Context, position: Int): String {
        return context.getString(tabs[position].titleRes)
    }

    override fun getItemCount() = tabs.size

    override fun createFragment(position: Int): BaseFragment<TeamDetailViewModel, out ViewDataBinding> {
        // The when is exhaustive over the sealed tabs, so it needs no else branch, and a new tab
        // subtype will not compile until it gets a branch here.
        return when (val tab = tabs[position]) {
            is TeamDetailTabs.Results -> TeamDetailResultFragment.newInstance(tab.args)
            is TeamDetailTabs.Fixtures -> TeamDetailFixturesFragment.newInstance(tab.args)
            is TeamDetailTabs.Standings -> TeamDetailStandingsFragment.newInstance(tab.args)
        }
    }
}
