/*
 * Backs the favorites ViewPager2 with one fragment for each entry in tabs. The item count and the
 * titles come straight from that list. createFragment maps each tab type to its screen: matches
 * opened for favorites, the favorite teams list given the tab's args, or leagues in the
 * favorite-leagues mode. Replacing tabs notifies the pager, and that is how the host fragment
 * rebuilds the pages.
 */
package com.zendenor.futbolverileri.features.favorite.ui.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.features.favorite.teams.FavoriteTeamsFragment
import com.zendenor.futbolverileri.features.leagues.ui.LeaguesFragment
import com.zendenor.futbolverileri.features.leagues.ui.LeaguesFragmentArgument
import com.zendenor.futbolverileri.features.matches.ui.MatchesFragment

class FavoritesPagerAdapter(fragment: Fragment) :
    FragmentStateAdapter(fragment) {

    var tabs: List<FavoritesTabs> = listOf()
        set(value) {
            field = value
            // Any assignment, even of an equal list, triggers a full refresh, so the pager and an
            // attached TabLayoutMediator both rebuild from the new list.
            notifyDataSetChanged()
        }

    fun getTabTitle(context: Context, position: Int): String {
        // A position outside tabs throws IndexOutOfBoundsException; while the list is empty, that
        // is every position.
        return tabs[position].titleRes.let { context.getString(it) }
    }

    override fun getItemCount(): Int {
        return tabs.size
    }

    override fun createFragment(position: Int): BaseFragment<out BaseViewModel, out ViewDataBinding> {
        // The when is exhaustive over the sealed class, so a new tab type must add a branch here.
        // Only Teams passes its args on.
        return when (val tab = tabs[position]) {
            is FavoritesTabs.Matches -> {
                MatchesFragment.newInstance(MatchesFragment.OPENED_FOR_FAVORITES)
            }
            is FavoritesTabs.Teams -> {
                FavoriteTeamsFragment.newInstance(tab.args)
            }
            is FavoritesTabs.Competitions -> {
                LeaguesFragment.newInstance(
                    LeaguesFragmentArgument(
                        LeaguesFragmentArgument.LeaguesScreenType.FavoriteLeagues
                    )
                )
            }
        }
    }
}
