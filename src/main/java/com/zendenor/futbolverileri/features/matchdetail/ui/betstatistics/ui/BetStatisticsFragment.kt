/*
 * Hosts a set of swipeable statistics tabs for one match, with a tab strip kept in step with a
 * ViewPager2. The match id comes in through the arguments bundle set by newInstance and is read
 * lazily. Once the view exists, onViewCreated creates the pager adapter and setUpView wires the
 * pager and tab strip to it. Only after that does it hand the adapter the tab list, each tab
 * carrying the same match id.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.ui.adapter.BetStatisticsPagerAdapter
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.ui.adapter.BetStatisticsTab
import com.google.android.material.tabs.TabLayoutMediator

class BetStatisticsFragment : Fragment() {
    /**
     * newInstance always stores a non-null string (empty when its argument is null), so this
     * yields that value.
     */
    private val matchId: String by lazy {
        arguments?.getString(BUNDLE_KEY)!!
    }
    private lateinit var betStatisticsPagerAdapter: BetStatisticsPagerAdapter

    companion object {
        private const val BUNDLE_KEY = "BUNDLE_KEY"

        fun newInstance(args: String?) = BetStatisticsFragment().apply {
            arguments = Bundle().apply { putString(BUNDLE_KEY, args ?: "") }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_bet_statistics, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is built each time the view is recreated, and setUpView relies on it
        // already being assigned.
        betStatisticsPagerAdapter = BetStatisticsPagerAdapter(this)
        setUpView()
    }

    private fun setUpView() {
        if (betStatisticsPagerAdapter.tabs.isEmpty()) {
            val viewPager2 = requireView().findViewById<ViewPager2>(R.id.viewPagerStats)
            viewPager2.apply {
                // This limit is above the seven tabs added below, so every page stays alive once
                // created instead of being rebuilt on swipe.
                offscreenPageLimit = 10
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                adapter = betStatisticsPagerAdapter
            }
            // Titles come from the adapter for each position, so the tab strip and the pager must
            // share the same adapter and tab order.
            TabLayoutMediator(requireView().findViewById(R.id.tabLayoutStats), requireView().findViewById(R.id.viewPagerStats)) { tab, position ->
                tab.text = betStatisticsPagerAdapter.getTabTitle(requireContext(), position)
            }.attach()

            // The order of this list is the tab order shown, and every entry uses the same match
            // id.
            val statisticsList = ArrayList<BetStatisticsTab>().apply {
                add(BetStatisticsTab.Table(matchId))
                add(BetStatisticsTab.Goal(matchId))
                add(BetStatisticsTab.HalfTimeGoal(matchId))
                add(BetStatisticsTab.SecondTimeGoal(matchId))
                add(BetStatisticsTab.Corner(matchId))
                add(BetStatisticsTab.YellowCard(matchId))
                add(BetStatisticsTab.TotalCard(matchId))
            }

            betStatisticsPagerAdapter.tabs = statisticsList
        }
    }
}
