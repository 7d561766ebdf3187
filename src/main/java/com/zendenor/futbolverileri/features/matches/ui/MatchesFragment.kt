/*
 * Shows either the day's match list or the favorite matches, chosen by a string argument read once
 * from the fragment arguments. A MatchListAdapter is built with callbacks that open league or
 * match detail screens and pass favorite clicks to MatchesViewModel. The fragment observes one of
 * the view model's two list LiveData and submits each emitted list to the adapter. Toolbar
 * buttons, the live switch and the filter labels only call view model methods, and the observed
 * filterOptions then redraws the day label, switch and icons. The view model's match fetching
 * timer is started in onStart and stopped in onStop.
 */
package com.zendenor.futbolverileri.features.matches.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.common.ui.LayoutEmptyViewState
import com.zendenor.futbolverileri.common.ui.LayoutLoadingViewState
import com.zendenor.futbolverileri.databinding.FragmentMatchesBinding
import com.zendenor.futbolverileri.features.leaguedetail.ui.LeagueDetailFragment
import com.zendenor.futbolverileri.features.leaguedetail.ui.LeagueDetailFragmentArgument
import com.zendenor.futbolverileri.features.leaguefilter.ui.LeagueFilterFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.MatchDetailFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.MatchDetailFragmentArgument
import com.zendenor.futbolverileri.features.matches.ui.edit.EditMatchFilterSortOptionsFragment
import com.zendenor.futbolverileri.util.BottomNavigationVisibilityEvent
import com.zendenor.futbolverileri.util.GoogleAdBannerVisibilityEvent
import com.zendenor.futbolverileri.util.extension.addDefaultDivider
import com.zendenor.futbolverileri.util.extension.format
import com.zendenor.futbolverileri.util.extension.isSameDay
import com.zendenor.futbolverileri.util.extension.observeNonNull
import com.zendenor.futbolverileri.util.extension.openBrowser
import com.zendenor.futbolverileri.util.extension.requireValue
import com.bumptech.glide.Glide
import java.util.Calendar

class MatchesFragment : BaseFragment<MatchesViewModel, FragmentMatchesBinding>() {

    companion object {
        const val OPENED_FOR_MATCHES = "OPENED_FOR_MATCHES"
        const val OPENED_FOR_FAVORITES = "OPENED_FOR_FAVORITES"
        private const val BUNDLE_OPENED_FOR = "BUNDLE_OPENED_FOR"

        /**
         * Any value other than OPENED_FOR_FAVORITES shows the match list mode, because every mode
         * check below compares only against that constant.
         */
        fun newInstance(openedFor: String) = MatchesFragment().apply {
            arguments = Bundle().apply {
                putString(BUNDLE_OPENED_FOR, openedFor)
            }
        }
    }

    override fun getViewModel() = MatchesViewModel::class.java

    override fun getLayoutId() = R.layout.fragment_matches

    private lateinit var adapter: MatchListAdapter

    /**
     * Read lazily on first use and null when no arguments were set, which also counts as match
     * list mode.
     */
    private val openedFor by lazy {
        arguments?.getString(BUNDLE_OPENED_FOR)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The favorite callback is a direct reference to the view model method, so favorite
        // toggling needs no fragment code.
        adapter = MatchListAdapter(Glide.with(this),
            ::navigateToLeagueDetail,
            ::navigateToMatchDetail,
            viewModel::onFavoriteClicked)

        binding.recyclerViewMatches.apply {
            addDefaultDivider()
            adapter = this@MatchesFragment.adapter

        }

        // Fires on any insertion, not only a fresh list, so a diff that inserts rows into the
        // current list also jumps to the top.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            //this is done to scroll to the top of the list when a new list is submitted
            //to the adapter
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                binding.recyclerViewMatches.scrollToPosition(0)
            }
        })

        //observe list changes and refresh list
        if (openedFor != OPENED_FOR_FAVORITES) {
            // The league label appears only when the view model holds leagues, and its text is
            // built from their count, e.g. 3 leagues formats R.string.select_league with 3.
            // executePendingBindings applies the empty state before the list is submitted.
            viewModel.listItems.observeNonNull(viewLifecycleOwner) { list ->
                binding.textViewSelectLeague.visibility =
                    if (viewModel.leagues.isNotEmpty()) View.VISIBLE else View.GONE
                binding.textViewSelectLeague.text =
                    context?.getString(R.string.select_league, viewModel.leagues.size) ?: ""
                binding.emptyIncluded.viewState = LayoutEmptyViewState(list.isEmpty())
                binding.executePendingBindings()
                adapter.submitList(list)
            }
        } else {//when opened for favorites displays favorite match list
            viewModel.favoriteMatchesListItems.observeNonNull(viewLifecycleOwner) { list ->
                binding.textViewSelectLeague.visibility =
                    if (viewModel.leagues.isNotEmpty()) View.VISIBLE else View.GONE
                binding.textViewSelectLeague.text =
                    context?.getString(R.string.select_league, viewModel.leagues.size) ?: ""
                binding.emptyIncluded.viewState = LayoutEmptyViewState(list.isEmpty())
                binding.executePendingBindings()
                adapter.submitList(list)
            }
            //hide app banner ad when opened for favorites
            binding.appBannerAdIncluded.apply {
                buttonCloseBannerAd.visibility = View.GONE
                cardViewBannerAd.visibility = View.GONE
                bannerImage.visibility = View.GONE
            }
            // With the toolbar hidden, favorites mode offers no date buttons, calendar or display
            // options.
            binding.containerFilters.visibility = View.GONE
            binding.imageViewBetFilter.visibility = View.GONE
            binding.toolbarIncluded.toolbar.visibility = View.GONE

        }
        // Runs after the list observer is registered, so click listeners and the filterOptions,
        // banner and state observers are all set on the same view lifecycle.
        this.setUpView()
        this.setUpViewModel()
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so the fetching timer is requested to run only between these two
        // callbacks.
        viewModel.startStopTimerForFetchingMatches(shouldStart = true)
    }

    override fun onStop() {
        super.onStop()
        viewModel.startStopTimerForFetchingMatches(shouldStart = false)
    }

    /**
     * The dialog opens on the currently filtered date, and Calendar's zero-based month is passed
     * to and from the dialog unchanged.
     */
    private fun showDatePicker() {
        context?.let { context ->
            val calendarOldDay = Calendar.getInstance()
            calendarOldDay.time = viewModel.filterOptions.requireValue().date
            val dialog = DatePickerDialog(context, { _, year, month, day ->
                val c = Calendar.getInstance()
                c.set(Calendar.YEAR, year)
                c.set(Calendar.MONTH, month)
                c.set(Calendar.DAY_OF_MONTH, day)
                //update date if new date is different
                if (!c.isSameDay(calendarOldDay)) {
                    viewModel.onDateSelected(c.time)
                }
            }, calendarOldDay.get(Calendar.YEAR),
                calendarOldDay.get(Calendar.MONTH),
                calendarOldDay.get(Calendar.DAY_OF_MONTH)
            )
            dialog.show()
        }
    }

    private fun setUpView() {
        binding.toolbarIncluded.apply {
            imageViewCalendar.setOnClickListener {
                showDatePicker()
            }
            imageViewPrevDay.setOnClickListener {
                val currentDate = Calendar.getInstance()
                currentDate.time = viewModel.filterOptions.requireValue().date
                // Calendar.add carries into larger fields, so stepping back from 1 January gives
                // 31 December of the previous year.
                currentDate.add(Calendar.DAY_OF_YEAR, -1)
                viewModel.onDateSelected(currentDate.time)
            }
            imageViewNextDay.setOnClickListener {
                val currentDate = Calendar.getInstance()
                currentDate.time = viewModel.filterOptions.requireValue().date
                // Same as the previous-day step in the other direction, e.g. 31 March becomes 1
                // April.
                currentDate.add(Calendar.DAY_OF_YEAR, 1)
                viewModel.onDateSelected(currentDate.time)
            }
            imageViewDisplayPreferences.setOnClickListener {
                multipleStackNavigator?.start(EditMatchFilterSortOptionsFragment())
            }
        }
        // The switch's new state is ignored here; the view model toggles its own option, and the
        // filterOptions observer then writes isOn back.
        binding.switchLive.setOnToggledListener { _, _ ->
            viewModel.onLiveOptionToggled()
        }
        binding.imageViewBetFilter.setOnClickListener {
            viewModel.onBetOptionToggled()
        }
        binding.textViewLiveBetFilter.setOnClickListener {
            viewModel.onLiveBetOptionToggled()
        }
        binding.textViewSelectLeague.setOnClickListener {
            multipleStackNavigator?.start(
                LeagueFilterFragment.newInstance(
                    viewModel.leagues,
                    viewModel.filterOptions.requireValue().idsOfSelectedLeagues,
                    LeagueFilterFragment.OPENED_FROM_MATCHES_FRAGMENT
                )
            )
        }
    }

    private fun setUpViewModel() {
        viewModel.filterOptions.observeNonNull(viewLifecycleOwner) { options ->
            binding.toolbarIncluded.textViewSelectedDay.text = options.date.format("d")
            binding.switchLive.isOn = options.showOnlyLiveMatches
            // The bet icon and the live-bet text color show whether their filters are active.
            binding.imageViewBetFilter.setImageResource(if(options.showOnlyBetMatches) R.drawable.ic_iddaa_selected else R.drawable.ic_iddaa)
            binding.textViewLiveBetFilter.setTextColor(if(options.showOnlyLiveBetMatches) ContextCompat.getColor(requireContext(), R.color.color_text_red) else ContextCompat.getColor(requireContext(), R.color.color_text_white))
        }
        viewModel.bannerAdLiveData.observe(viewLifecycleOwner, Observer { state ->
            binding.appBannerAdIncluded.apply {
                bannerAdUrl = state.imageUrl
                // Favorites mode keeps the app banner hidden.
                bannerAdVisibility = state.visibility && openedFor != OPENED_FOR_FAVORITES
                cardViewBannerAd.setOnClickListener {
                    context?.openBrowser(state.referrerUrl)
                }
                // Closing the app banner hides it and posts an event with isVisible true.
                buttonCloseBannerAd.setOnClickListener {
                    postEvent(GoogleAdBannerVisibilityEvent(isVisible = true))
                    bannerAdVisibility = false
                }
            }
            // Posted on every banner emission, whether or not the app banner is shown, so the
            // event with isVisible true comes only after the user closes the banner.
            postEvent(GoogleAdBannerVisibilityEvent(isVisible = false))
        })
        viewModel.showBetFilterOptions.observeNonNull(viewLifecycleOwner) { shouldDisplay->
            binding.imageViewBetFilter.visibility = if(shouldDisplay && openedFor != OPENED_FOR_FAVORITES) View.VISIBLE else View.GONE
            binding.textViewLiveBetFilter.visibility = if(shouldDisplay) View.VISIBLE else View.GONE
        }
        viewModel.emptyStateLiveData.observeNonNull(viewLifecycleOwner) { isEmpty ->
            binding.emptyIncluded.viewState = LayoutEmptyViewState(isEmpty)
        }
        viewModel.loadingStateLiveData.observe(viewLifecycleOwner, Observer { isLoading ->
            binding.loadingIncluded.viewState = LayoutLoadingViewState(isLoading)
            binding.executePendingBindings()
        })
    }

    private fun navigateToLeagueDetail(item: MatchListItem.LeagueHeaderItem) {
        // The five header fields are copied into the argument in the order
        // LeagueDetailFragmentArgument takes them.
        multipleStackNavigator?.start(
            LeagueDetailFragment.newInstance(
                LeagueDetailFragmentArgument(
                    item.leagueId,
                    item.leagueName,
                    item.areaId,
                    item.areaName,
                    item.seasonId
                )
            )
        )
    }

    private fun navigateToMatchDetail(matchId: String) {
        multipleStackNavigator?.start(
            MatchDetailFragment.newInstance(
                MatchDetailFragmentArgument(matchId)
            )
        )
        // The bottom navigation is hidden when a match detail opens; nothing in this fragment
        // shows it again.
        postEvent(BottomNavigationVisibilityEvent(shouldDisplay = false))
    }
}
