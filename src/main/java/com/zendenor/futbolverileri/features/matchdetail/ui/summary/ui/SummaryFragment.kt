/*
 * Shows a match summary as a RecyclerView list fed by SummaryViewModel. onStart and onStop switch
 * the view model's detail-fetching timer on and off, so fetching runs only while the fragment is
 * started. The adapter's two callbacks either open the view model's bet vendor link in a browser
 * or pass start/stop clicks to the view model. Loading, empty and list LiveData are observed after
 * the adapter is built, and each one drives the included state layouts or the adapter.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.summary.ui

import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.common.ui.LayoutEmptyViewState
import com.zendenor.futbolverileri.common.ui.LayoutLoadingViewState
import com.zendenor.futbolverileri.databinding.FragmentSummaryBinding
import com.zendenor.futbolverileri.features.matchdetail.ui.summary.ui.adapter2.SummaryAdapter
import com.zendenor.futbolverileri.util.extension.observeNonNull
import com.zendenor.futbolverileri.util.extension.openBrowser
import com.bumptech.glide.Glide

class SummaryFragment :
    BaseFragment<SummaryViewModel, FragmentSummaryBinding>() {

    override fun getViewModel(): Class<SummaryViewModel> = SummaryViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_summary

    lateinit var summaryAdapter: SummaryAdapter

    companion object {
        private const val BUNDLE_KEY = "BUNDLE_KEY"

        fun newInstance(matchId: String) = SummaryFragment().apply {
            arguments = Bundle().apply {
                putString(BUNDLE_KEY, matchId)
            }
        }
    }

    /**
     * Read on first access. requireArguments throws if no bundle was set, and the non-null
     * assertion throws if the key is missing, so create this fragment through newInstance.
     */
    private val matchId: String by lazy {
        requireArguments().getString(BUNDLE_KEY)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
        setUpViewModel()
    }

    override fun onStart() {
        super.onStart()
        viewModel.startStopTimerForFetchingMatchDetails(true)
    }

    override fun onStop() {
        super.onStop()
        // Passing false stops the timer that onStart began, so no fetches run while the fragment
        // is stopped.
        viewModel.startStopTimerForFetchingMatchDetails(false)
    }

    private fun setUpView() {
        summaryAdapter = SummaryAdapter(
            Glide.with(this),
            {
                // When the view model returns a null link, the click does nothing.
                viewModel.getBetVendorLink()?.let { binding.root.context.openBrowser(it) }
            },
            {
                viewModel.onStartStopClicked()
            })
        binding.recyclerView.apply {
            // A null item animator turns off change animations each time a new list is submitted.
            itemAnimator = null
            adapter = summaryAdapter
        }
    }

    private fun setUpViewModel() {
        // Hide the bet container when the match has no betting
        if (viewModel.matchDetail?.match?.hasIddaa == false) {
            // This check runs once, at view creation. INVISIBLE keeps the container's space in the
            // layout. If matchDetail or hasIddaa is null, the container stays shown.
            requireView().findViewById<View?>(R.id.bet_container)?.visibility = View.INVISIBLE
        }
        // All three observers are tied to viewLifecycleOwner, so they stop when the fragment's
        // view is destroyed.
        viewModel.loadingStateLiveData.observeNonNull(viewLifecycleOwner, Observer {
            binding.loadingIncluded.viewState = LayoutLoadingViewState(it)
        })

        viewModel.emptyStateLiveData.observeNonNull(viewLifecycleOwner, Observer {
            binding.emptyIncluded.viewState = LayoutEmptyViewState(it)
        })

        viewModel.listItems.observeNonNull(viewLifecycleOwner, Observer {
            summaryAdapter.submitList(it)
        })

    }

}
