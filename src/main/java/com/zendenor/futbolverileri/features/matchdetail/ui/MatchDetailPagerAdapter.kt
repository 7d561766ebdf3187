/*
 * Feeds a ViewPager2 on the match detail screen with one child fragment per MatchDetailTab. The
 * owner assigns tabs, and assigning them refreshes the pager. Page count and titles come from that
 * list. createFragment maps each tab variant to its fragment's factory and passes along the tab's
 * own data, such as the match id, the two teams, or the league and season ids.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.zendenor.futbolverileri.features.forum.ui.ForumFragment
import com.zendenor.futbolverileri.features.leaguedetail.ui.standings.ui.StandingsFragment
import com.zendenor.futbolverileri.features.leaguedetail.ui.standings.ui.StandingsFragmentArgument
import com.zendenor.futbolverileri.features.matchdetail.ui.bet.ui.BetFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.ui.BetStatisticsFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.bettips.ui.BetTipsFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.facts.ui.FactsFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.headtohead.ui.HeadToHeadFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.lineup.ui.LineupFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.statistics.ui.StatisticsFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.summary.ui.SummaryFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.timeline.ui.TimelineFragment

class MatchDetailPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    var tabs: List<MatchDetailTab> = emptyList()
        set(value) {
            field = value
            // Tells the pager that the whole list changed, so it asks again for the item count and
            // the pages instead of keeping the old list's size.
            notifyDataSetChanged()
        }

    /**
     * position must lie within tabs; an out-of-range index throws.
     */
    fun getTabTitle(context: Context, position: Int): String =
        context.getString(tabs[position].titleRes)

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        // The when expression has no else branch, so every MatchDetailTab subtype must be handled
        // here or the code will not compile.
        return when (val tab = tabs[position]) {
            is MatchDetailTab.Summary -> SummaryFragment.newInstance(tab.matchId)
            is MatchDetailTab.Lineups -> LineupFragment.newInstance(
                tab.homeTeam,
                tab.awayTeam
            )
            is MatchDetailTab.Bet -> BetFragment.newInstance(tab.matchId)
            is MatchDetailTab.BetTips -> BetTipsFragment.newInstance(tab.matchId)
            is MatchDetailTab.Stats -> BetStatisticsFragment.newInstance(tab.matchId)
            is MatchDetailTab.Statistics -> StatisticsFragment.newInstance(tab.matchId)
            is MatchDetailTab.H2H -> HeadToHeadFragment.newInstance(tab.matchId)
            is MatchDetailTab.Timeline -> TimelineFragment.newInstance(tab.matchId)
            is MatchDetailTab.Forum -> ForumFragment.newInstance(tab.matchId)
            is MatchDetailTab.Facts -> FactsFragment.newInstance(tab.matchId)
            is MatchDetailTab.Standings -> StandingsFragment.newInstance(
                StandingsFragmentArgument(
                    tab.standingsFragmentArgument.leagueId,
                    tab.standingsFragmentArgument.seasonId
                )
            )
        }
    }
}
