/*
 * Shows one match's commentary timeline in a recycler view. The match id travels in the fragment
 * arguments. Once the view exists, the fragment attaches the injected adapter and subscribes to
 * the view model's loading, empty and commentary streams. Only then does it ask the view model to
 * fetch, and each state the view model publishes is rendered by the matching included layout or by
 * the adapter.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.commentary.ui

import android.os.Bundle
import android.view.View

import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.common.ui.LayoutEmptyViewState
import com.zendenor.futbolverileri.common.ui.LayoutLoadingViewState
import com.zendenor.futbolverileri.databinding.FragmentLinearRecyclerviewBinding
import com.zendenor.futbolverileri.features.matchdetail.ui.commentary.ui.adapter.CommentaryAdapter
import com.zendenor.futbolverileri.util.extension.observeNonNull
import com.zendenor.futbolverileri.util.extension.orZero

import javax.inject.Inject

class CommentaryFragment :
    BaseFragment<CommentaryViewModel, FragmentLinearRecyclerviewBinding>() {

    companion object {
        private const val BUNDLE_KEY = "BUNDLE_KEY"

        /**
         * Stores the id in the arguments Bundle under BUNDLE_KEY, so Android can restore it when
         * it recreates the fragment, which a constructor parameter would not survive.
         */
        fun newInstance(matchId: Int): CommentaryFragment {
            val fragment = CommentaryFragment()
            val bundle = Bundle()
            bundle.putInt(BUNDLE_KEY, matchId)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject lateinit var commentaryAdapter: CommentaryAdapter

    /**
     * Read once, on first access; with no arguments the value falls back to orZero, so a fragment
     * built without newInstance fetches match 0.
     */
    val matchId: Int by lazy {
        arguments?.getInt(BUNDLE_KEY).orZero()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_linear_recyclerview
    }

    override fun getViewModel(): Class<CommentaryViewModel> {
        return CommentaryViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
        setUpViewModel()
    }

    private fun setUpView() {
        binding.recyclerView.run {
            adapter = commentaryAdapter
        }
    }

    /**
     * Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and is
     * not registered twice when the view is recreated.
     */
    private fun setUpViewModel() {
        viewModel.loadingStateLiveData.observeNonNull(viewLifecycleOwner) {
            binding.loadingIncluded.setViewState(LayoutLoadingViewState(it))
        }
        viewModel.emptyStateLiveData.observeNonNull(viewLifecycleOwner) {
            binding.emptyIncluded.setViewState(LayoutEmptyViewState(it))
        }
        viewModel.commentaryLiveData.observeNonNull(viewLifecycleOwner) {
            commentaryAdapter.updateCommentary(it)
        }
        // Runs on every view creation, so returning to this fragment from the back stack starts
        // another fetch.
        viewModel.fetchCommentary(matchId)
    }

}
