/*
 * Shows a tabbed pager of favorite matches, teams and competitions under a toolbar whose back
 * button is hidden. onViewCreated creates the adapter, sets the title and calls setupPagerAdapter.
 * That method acts only while the adapter's tab list is empty: it wires the ViewPager2, replaces
 * the tab mediator and then assigns the tabs. onHiddenChanged empties the list first, so every
 * show or hide rebuilds the pages and titles from scratch.
 */
package com.zendenor.futbolverileri.features.favorite.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.databinding.FragmentFavoriteBinding
import com.zendenor.futbolverileri.features.favorite.ui.adapter.FavoritesPagerAdapter
import com.zendenor.futbolverileri.features.favorite.ui.adapter.FavoritesTabs
import com.google.android.material.tabs.TabLayoutMediator

class FavoriteFragment :
    BaseFragment<FavoriteViewModel, FragmentFavoriteBinding>() {

    /**
     * Created in onViewCreated. onHiddenChanged reads it without a check, so it must be set before
     * the fragment is first hidden or shown.
     */
    private lateinit var favoritesPagerAdapter: FavoritesPagerAdapter

    override fun getViewModel(): Class<FavoriteViewModel> {
        return FavoriteViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_favorite
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        favoritesPagerAdapter =
            FavoritesPagerAdapter(this)
        binding.toolbarIncluded.buttonBack.isVisible = false
        binding.toolbarIncluded.textViewTitle.text =
            "Santra"
        setupPagerAdapter()
    }

    /**
     * Holds the last attached mediator so the next setup can detach it. It is null before the
     * first setup.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Emptying the list notifies the pager and makes the empty check in setupPagerAdapter
        // pass, so the pages and titles are rebuilt on every hide and every show.
        favoritesPagerAdapter.tabs = listOf()
        setupPagerAdapter()
    }

    private fun setupPagerAdapter() {
        if (favoritesPagerAdapter.tabs.isEmpty()) {
            binding.viewPagerFavorite.apply {
                // The limit is well above the three tabs, so each page stays alive once it has
                // been created.
                offscreenPageLimit = 10
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                adapter = favoritesPagerAdapter
            }
            // The mediator is attached while the tabs are still empty. Assigning them afterwards
            // fires notifyDataSetChanged, and that repopulates the tab strip with titles. The one
            // attached before is detached first, so only one mediator fills the tabs.
            tabLayoutMediator?.detach()
            tabLayoutMediator = TabLayoutMediator(
                binding.tabLayoutFavorite,
                binding.viewPagerFavorite
            ) { tab, position ->
                tab.text = favoritesPagerAdapter.getTabTitle(requireContext(), position)
            }.apply { attach() }
            // This order fixes the positions as 0 for matches, 1 for teams and 2 for competitions,
            // which createFragment and getTabTitle index into.
            favoritesPagerAdapter.tabs = mutableListOf<FavoritesTabs>().apply {
                add(FavoritesTabs.Matches("args!!"))
                add(FavoritesTabs.Teams("x"))
                add(FavoritesTabs.Competitions("args!!"))
            }
        }
    }

    companion object {
        fun newInstance(): FavoriteFragment {
            return FavoriteFragment()
        }
    }
}
