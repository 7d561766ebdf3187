/*
 * Shows this device's favorite teams in a list. It builds the adapter, asks FavoriteViewModel for
 * the favorites of the device's ANDROID_ID, and observes favoriteTeamsLiveData to fill the rows or
 * show the empty view. Tapping a row hands the team id to the navigator, which opens
 * TeamDetailFragment.
 */
package com.zendenor.futbolverileri.features.favorite.teams

import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.common.ui.LayoutEmptyViewState
import com.zendenor.futbolverileri.databinding.FragmentFavoriteTeamsBinding
import com.zendenor.futbolverileri.features.favorite.teams.adapter.FavoriteTeamAdapter
import com.zendenor.futbolverileri.features.favorite.ui.FavoriteViewModel
import com.zendenor.futbolverileri.features.teamdetail.ui.TeamDetailFragment
import com.zendenor.futbolverileri.util.extension.addDefaultDivider

private const val ARG_PARAM1 = "param1"

class FavoriteTeamsFragment : BaseFragment<FavoriteViewModel, FragmentFavoriteTeamsBinding>() {

    lateinit var favoriteAdapter: FavoriteTeamAdapter

    /**
     * Read once, on its first use in onViewCreated, and reused after that.
     */
    private val deviceId by lazy {
        Settings.Secure.getString(
            context?.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback receives the team id string from the view holder, and the safe call skips
        // navigation when no navigator is set.
        favoriteAdapter = FavoriteTeamAdapter {
            multipleStackNavigator?.start(TeamDetailFragment.instance(it))
        }
        binding.favoriteTeamsRecyclerview.apply {

            addDefaultDivider()
            adapter = favoriteAdapter
        }

        // The request starts before the observer is attached, but LiveData passes its latest value
        // to a newly active observer, so an early result still arrives.
        viewModel.getFavoriteTeam(deviceId)
        //rv observer
        viewModel.favoriteTeamsLiveData.observe(viewLifecycleOwner) {
            // A null or empty list only turns on the empty view; any other list replaces the rows
            // and hides it.
            if(it.isNullOrEmpty()) {
                binding.emptyIncluded.viewState=LayoutEmptyViewState(true)
            }
            else {
                favoriteAdapter.updateData(it)
                binding.emptyIncluded.viewState=LayoutEmptyViewState(false)
            }
    }
    }

    override fun getViewModel(): Class<FavoriteViewModel> {
        return FavoriteViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_favorite_teams
    }

    companion object {
        fun newInstance(param1: String) =
            FavoriteTeamsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }
}
