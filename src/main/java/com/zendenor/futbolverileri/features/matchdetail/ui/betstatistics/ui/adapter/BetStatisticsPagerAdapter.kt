/*
 * Turns an ordered list of BetStatisticsTab values into ViewPager2 pages, one fragment per tab,
 * each built with that tab's match id. Assigning tabs refreshes the pager. getTabTitle resolves
 * the title at the same position, so a tab strip and its pages stay matched by index.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.ui.adapter

import android.content.Context

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.corner.CornerFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.goal.ui.GoalFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.htgoal.ui.HalfTimeGoalFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.stgoal.SecondTimeGoalFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.table.ui.TableFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.totalcard.TotalCardFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.yellowcard.YellowCardFragment

class BetStatisticsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Calling notifyDataSetChanged after the assignment makes the pager read the new count and
     * pages for the new tab order.
     */
    var tabs: List<BetStatisticsTab> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The position must lie within tabs, and the title comes from the resource id that the tab's
     * subclass fixes.
     */
    fun getTabTitle(context: Context, position: Int) = context.getString(tabs[position].titleRes)

    override fun getItemCount() = tabs.size

    /**
     * The when is exhaustive over the sealed subclasses, so any new BetStatisticsTab subclass
     * needs a branch here. For example, Corner("42") at position 4 yields
     * CornerFragment.newInstance("42").
     */
    override fun createFragment(position: Int): BaseFragment<out BaseViewModel, out ViewDataBinding> = when (val tab = tabs[position]) {
        is BetStatisticsTab.Table -> TableFragment.newInstance(tab.matchId)
        is BetStatisticsTab.Goal -> GoalFragment.newInstance(tab.matchId)
        is BetStatisticsTab.HalfTimeGoal -> HalfTimeGoalFragment.newInstance(tab.matchId)
        is BetStatisticsTab.SecondTimeGoal -> SecondTimeGoalFragment.newInstance(tab.matchId)
        is BetStatisticsTab.Corner -> CornerFragment.newInstance(tab.matchId)
        is BetStatisticsTab.YellowCard -> YellowCardFragment.newInstance(tab.matchId)
        is BetStatisticsTab.TotalCard -> TotalCardFragment.newInstance(tab.matchId)
    }
}
