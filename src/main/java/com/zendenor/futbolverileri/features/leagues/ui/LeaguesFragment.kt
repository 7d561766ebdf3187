/*
 * Shows a list of leagues in a mode chosen by the injected screenType: favorite leagues, popular
 * leagues with areas, or the leagues of one area. setUpView sets up the toolbar and builds the
 * adapter, whose click callbacks push either a league detail screen or another LeaguesFragment for
 * the tapped area onto the navigator. setUpViewModel then binds the view model's loading, empty
 * and list LiveData to the views. setUpView must run first, because the list observers call
 * submitList on the adapter it creates.
 */
package com.zendenor.futbolverileri.features.leagues.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.common.ui.LayoutEmptyViewState
import com.zendenor.futbolverileri.common.ui.LayoutLoadingViewState
import com.zendenor.futbolverileri.databinding.FragmentLeaguesBinding
import com.zendenor.futbolverileri.features.leaguedetail.ui.LeagueDetailFragment
import com.zendenor.futbolverileri.features.leaguedetail.ui.LeagueDetailFragmentArgument
import com.zendenor.futbolverileri.features.leagues.ui.LeaguesFragmentArgument.LeaguesScreenType.LeaguesOfArea
import com.zendenor.futbolverileri.features.leagues.ui.LeaguesFragmentArgument.LeaguesScreenType.PopularLeaguesAndAreas
import com.zendenor.futbolverileri.features.leagues.ui.adapter.LeaguesAdapter
import com.zendenor.futbolverileri.features.leagues.ui.adapter.LeaguesListItem
import com.zendenor.futbolverileri.util.extension.addDefaultDivider
import com.zendenor.futbolverileri.util.extension.observeNonNull
import com.bumptech.glide.Glide
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class LeaguesFragment: BaseFragment<LeaguesViewModel, FragmentLeaguesBinding>() {

    companion object {
        const val BUNDLE_KEY = "BUNDLE_KEY"

        /**
         * Stores the argument as a Parcelable under BUNDLE_KEY in the fragment's arguments, the
         * only place this factory puts it.
         */
        fun newInstance(leaguesFragmentArgument: LeaguesFragmentArgument): LeaguesFragment {
            val leaguesFragment = LeaguesFragment()
            val bundle = Bundle()
            bundle.putParcelable(BUNDLE_KEY, leaguesFragmentArgument)
            leaguesFragment.arguments = bundle
            return leaguesFragment
        }
    }

    /**
     * Injected rather than read from the bundle in this class; both setup methods read it, so it
     * must be set before onViewCreated or the lateinit access throws.
     */
    @Inject
    lateinit var screenType: LeaguesFragmentArgument.LeaguesScreenType

    /**
     * Created in setUpView and used by the observers in setUpViewModel.
     */
    lateinit var adapter: LeaguesAdapter

    override fun getLayoutId() =
        R.layout.fragment_leagues

    override fun getViewModel() =
        LeaguesViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpView()
        setUpViewModel()
    }

    private fun setUpView() {
        // The favorites mode hides the whole toolbar, so the title and back button are set only
        // for the other modes.
        if (screenType is LeaguesFragmentArgument.LeaguesScreenType.FavoriteLeagues)
            binding.toolbarIncluded.toolbar.visibility = View.GONE
        else {
            binding.toolbarIncluded.textViewTitle.text = when (screenType) {
                // PopularLeaguesAndAreas is matched by equality, while LeaguesOfArea is matched by
                // type and needs a cast to read its areaName; any other type leaves the title
                // null.
                PopularLeaguesAndAreas -> getString(R.string.leagues)
                is LeaguesOfArea -> (screenType as LeaguesOfArea).areaName
                else -> null
            }
            binding.toolbarIncluded.buttonBack.setOnClickListener {
                // If multipleStackNavigator is null, the safe call makes the tap do nothing, and
                // the same holds for both adapter callbacks.
                multipleStackNavigator?.goBack()
            }
            // The back button is shown only on an area screen, the one mode pushed on top of
            // another screen by the area callback below.
            binding.toolbarIncluded.buttonBack.isVisible =
                screenType is LeaguesFragmentArgument.LeaguesScreenType.LeaguesOfArea
        }

        val glide = Glide.with(this@LeaguesFragment)

        adapter = LeaguesAdapter(
            glide,
            {
                // A league tap copies its league, area and season fields into the detail screen's
                // argument.
                multipleStackNavigator?.start(
                    LeagueDetailFragment.newInstance(
                        LeagueDetailFragmentArgument(
                            leagueId = it.leagueId,
                            leagueName = it.leagueName,
                            areaId = it.areaId,
                            areaName = it.areaName,
                            seasonId = it.seasonId
                        )
                    )
                )
            },
            {
                // An area tap opens this same fragment again in LeaguesOfArea mode, passing the
                // area's own leagues along.
                multipleStackNavigator?.start(
                    newInstance(
                        LeaguesFragmentArgument(
                            LeaguesOfArea(
                                it.areaId,
                                it.areaName,
                                it.leagues
                            )
                        )
                    )
                )
            }
        )

        binding.recyclerViewLeagues.addDefaultDivider()
        binding.recyclerViewLeagues.adapter = adapter
    }

    private fun setUpViewModel() = runBlocking {

        viewModel.loadingStateLiveData.observeNonNull(viewLifecycleOwner) { isLoading ->
            binding.loadingIncluded.viewState = LayoutLoadingViewState(isLoading)
        }

        viewModel.emptyStateLiveData.observeNonNull(viewLifecycleOwner) { isEmpty ->
            updateEmptyState(isEmpty)
        }

        if (screenType is LeaguesFragmentArgument.LeaguesScreenType.FavoriteLeagues) {
            // In the favorites mode fetchLeagues is called here, and the favorites observer uses
            // observe, so a null list arrives and is handled like an empty one.
            viewModel.fetchLeagues()
            viewModel.favoriteListItems.observe(viewLifecycleOwner,
                { items ->
                    if (items.isNullOrEmpty()) {
                        // An empty or null favorites list sets the empty state and hides the list;
                        // a non-empty one submits it and shows the list again.
                        updateEmptyState(true)
                        binding.recyclerViewLeagues.visibility = View.GONE
                    } else {
                        adapter.submitList(items)

                        updateEmptyState(false)
                        binding.recyclerViewLeagues.visibility = View.VISIBLE
                    }
                })
        } else viewModel.listItems.observeNonNull(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    /**
     * The emptyStateLiveData observer and the favorites observer both write this view state, so
     * whichever runs last decides what is shown.
     */
    fun updateEmptyState(isEmpty: Boolean) {
        binding.emptyIncluded.viewState = LayoutEmptyViewState(isEmpty)
    }
}
