/*
 * Shows a match's bets in a list. It reads the match id from its arguments and sets up the
 * adapter. It then observes BetViewModel's loading, empty and bet-event LiveData before asking it
 * to fetch, so that each emitted event's bets are submitted to the adapter.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.bet.ui

import android.os.Bundle
import android.view.View
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.common.ui.LayoutEmptyViewState
import com.zendenor.futbolverileri.common.ui.LayoutLoadingViewState
import com.zendenor.futbolverileri.databinding.FragmentLinearRecyclerviewBinding
import com.zendenor.futbolverileri.features.matchdetail.ui.bet.ui.adapter.BetAdapter
import com.zendenor.futbolverileri.util.extension.observeNonNull

class BetFragment : BaseFragment<BetViewModel, FragmentLinearRecyclerviewBinding>() {

    lateinit var betAdapter: BetAdapter

    /**
     * Throws if the arguments lack the id, so the fragment must be built through newInstance.
     */
    private val matchId: String by lazy { requireArguments().getString(BUNDLE_KEY)!! }

    override fun getViewModel() = BetViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before the observers run, since the bet observer uses the
        // lateinit betAdapter.
        setUpView()
        setUpViewModel()
    }

    private fun setUpView() {
        betAdapter = BetAdapter()
        binding.recyclerView.adapter = betAdapter
        // Only bottom padding is set, so the last item is not flush with the list's end.
        binding.recyclerView.setPadding(
            0,
            0,
            0,
            binding.root.context.resources.getDimensionPixelSize(R.dimen.spacing_12)
        )
    }

    private fun setUpViewModel() {
        viewModel.loadingStateLiveData.observeNonNull(viewLifecycleOwner) {
            binding.loadingIncluded.setViewState(LayoutLoadingViewState(it))
        }
        viewModel.emptyStateLiveData.observeNonNull(viewLifecycleOwner) {
            binding.emptyIncluded.setViewState(LayoutEmptyViewState(it))
        }

        viewModel.betEvent.observeNonNull(viewLifecycleOwner) {
            betAdapter.submitList(it.bets)
        }

        // Called after the observers are registered. It runs on every onViewCreated, so a
        // recreated view fetches again.
        viewModel.fetchBet(matchId)
    }

    override fun getLayoutId() = R.layout.fragment_linear_recyclerview

    companion object {
        private const val BUNDLE_KEY = "BUNDLE_KEY"
        fun newInstance(matchId: String) = BetFragment().apply {
            arguments = Bundle().apply {
                putString(BUNDLE_KEY, matchId)
            }
        }
    }
}
