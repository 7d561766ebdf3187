/*
 * Shows the head-to-head list for one match, whose id travels in the fragment arguments. When the
 * view is created, setUpView builds the adapter and list, then setUpViewModel wires the loading,
 * empty and list LiveData to the layout and starts the fetch. Tapping a row pushes a new match
 * detail screen onto the navigator stack.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.headtohead.ui

import android.os.Bundle
import android.view.View
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.common.ui.LayoutEmptyViewState
import com.zendenor.futbolverileri.common.ui.LayoutLoadingViewState
import com.zendenor.futbolverileri.databinding.FragmentHeadToHeadBinding
import com.zendenor.futbolverileri.features.matchdetail.ui.MatchDetailFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.MatchDetailFragmentArgument
import com.zendenor.futbolverileri.features.matchdetail.ui.headtohead.ui.adapter.HeadToHeadAdapter
import com.zendenor.futbolverileri.util.extension.addDefaultDivider
import com.zendenor.futbolverileri.util.extension.observeNonNull
import com.bumptech.glide.Glide

class HeadToHeadFragment :
    BaseFragment<HeadToHeadViewModel, FragmentHeadToHeadBinding>() {

    override fun getViewModel(): Class<HeadToHeadViewModel> =
        HeadToHeadViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_head_to_head

    /**
     * Read lazily on first use in setUpViewModel; the !! throws if the fragment was created
     * without newInstance, because nothing else puts BUNDLE_KEY into the arguments.
     */
    private val matchId: String by lazy {
        requireArguments().getString(BUNDLE_KEY)!!
    }

    /**
     * Must be assigned in setUpView before setUpViewModel runs, because the listItems observer
     * calls submitList on it.
     */
    lateinit var headToHeadAdapter: HeadToHeadAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
        setUpViewModel()
    }

    private fun setUpView() {
        // The click callback wraps whatever the adapter passes in a MatchDetailFragmentArgument;
        // if multipleStackNavigator is null, the tap does nothing.
        headToHeadAdapter = HeadToHeadAdapter(Glide.with(this)) {
            multipleStackNavigator?.start(
                MatchDetailFragment.newInstance(
                    MatchDetailFragmentArgument(
                        it
                    )
                )
            )
        }

        binding.recyclerView.apply {
            this.addDefaultDivider()
            this.adapter = headToHeadAdapter
        }
    }

    private fun setUpViewModel() {
        viewModel.run {
            // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
            // even if the fragment instance survives.
            loadingStateLiveData.observeNonNull(viewLifecycleOwner) { isLoading ->
                binding.loadingIncluded.setViewState(LayoutLoadingViewState(isLoading))
            }
            emptyStateLiveData.observeNonNull(viewLifecycleOwner) { isEmpty ->
                binding.emptyIncluded.setViewState(LayoutEmptyViewState(isEmpty))
            }
            listItems.observeNonNull(viewLifecycleOwner) { items ->
                headToHeadAdapter.submitList(items)
            }

            // Called after the observers are registered; since this runs on every onViewCreated,
            // recreating the view starts another fetch.
            fetchHeadToHead(matchId)
        }
    }

    companion object {

        private const val BUNDLE_KEY = "BUNDLE_KEY"

        /**
         * Stores the id under BUNDLE_KEY, the same key matchId reads back.
         */
        fun newInstance(matchId: String): HeadToHeadFragment {
            return HeadToHeadFragment().apply {
                arguments = Bundle().apply {
                    putString(BUNDLE_KEY, matchId)
                }
            }
        }
    }
}
