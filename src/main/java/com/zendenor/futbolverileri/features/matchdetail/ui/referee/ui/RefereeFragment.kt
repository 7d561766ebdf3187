/*
 * Shows a match's referee statistics and past matches, with a radio group that switches the
 * statistics between home, away and overall. Setup runs in a fixed order: first the radio listener
 * and the recycler view are wired, then the view model's LiveData are observed and the fetch for
 * the match id is started. Loading and empty states toggle content visibility and their included
 * layouts. Each referee result is kept in a field, so later radio changes rebuild the view state
 * without a new request. The match id reaches the fragment through the arguments bundle that
 * newInstance builds.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.referee.ui

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.common.data.remote.response.RefereeResponse
import com.zendenor.futbolverileri.common.ui.LayoutEmptyViewState
import com.zendenor.futbolverileri.common.ui.LayoutLoadingViewState
import com.zendenor.futbolverileri.databinding.FragmentRefereeBinding
import com.zendenor.futbolverileri.features.matchdetail.ui.referee.ui.adapter.RefereeAdapter
import com.zendenor.futbolverileri.util.extension.observeNonNull
import com.zendenor.futbolverileri.util.extension.orZero
import com.zendenor.futbolverileri.util.extension.reverse

import javax.inject.Inject

class RefereeFragment : BaseFragment<RefereeViewModel, FragmentRefereeBinding>() {

    @Inject
    lateinit var refereeAdapter: RefereeAdapter

    /**
     * Null until the first result arrives, so a radio change before then sets a null view state.
     */
    private var refereeResponse: RefereeResponse? = null

    private val matchId by lazy {
        // A fragment created without arguments yields null here, which orZero turns into 0, so the
        // fetch then runs for match id 0.
        arguments?.getInt(BUNDLE_KEY).orZero()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
        setUpViewModel()
    }

    override fun getLayoutId() = R.layout.fragment_referee

    override fun getViewModel(): Class<RefereeViewModel> = RefereeViewModel::class.java

    private fun setUpView() = binding.apply {
        radioGroup.setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.radioButtonHome -> {
                    setViewState(refereeResponse?.refereeStats?.home?.let { RefereeViewState(it) })
                }
                R.id.radioButtonAway -> {
                    setViewState(refereeResponse?.refereeStats?.away?.let { RefereeViewState(it) })
                }
                R.id.radioButtonOverall -> {
                    setViewState(refereeResponse?.refereeStats?.overall?.let { RefereeViewState(it) })
                }
            }
        }
        recyclerViewRefereeMatches.run {
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                // getDrawable returns null when the resource cannot be loaded, and the !! turns
                // that into a crash during setup.
                setDrawable(ContextCompat.getDrawable(context, R.drawable.item_divider)!!)
            })
            adapter = refereeAdapter
        }
    }

    private fun setUpViewModel() {
        viewModel.apply {
            loadingStateLiveData.observeNonNull(viewLifecycleOwner) { isLoading ->
                binding.contentVisibility = isLoading.reverse()
                binding.loadingIncluded.viewState = LayoutLoadingViewState(isLoading)
            }
            emptyStateLiveData.observeNonNull(viewLifecycleOwner) { isEmpty ->
                binding.contentVisibility = isEmpty.reverse()
                binding.emptyIncluded.viewState = LayoutEmptyViewState(isEmpty)
            }
            refereeLiveData.observe(viewLifecycleOwner) {
                binding.contentVisibility = true
                refereeResponse = it
                // Every new result shows the overall statistics, whichever radio button is
                // currently checked.
                binding.setViewState(it.refereeStats?.overall?.let { refereeStats -> RefereeViewState(refereeStats) })
                it.refereeMatches?.let { refereeMatches -> refereeAdapter.updateMatches(refereeMatches) }
            }
            // Runs on every view creation, so returning to this fragment sends a new request.
            fetchReferee(matchId)
        }
    }

    companion object {

        private const val BUNDLE_KEY = "BUNDLE_KEY"

        fun newInstance(matchId: Int): RefereeFragment {
            val refereeFragment = RefereeFragment()
            val bundle = Bundle().apply {
                putInt(BUNDLE_KEY, matchId)
            }
            refereeFragment.arguments = bundle
            return refereeFragment
        }

    }
}
