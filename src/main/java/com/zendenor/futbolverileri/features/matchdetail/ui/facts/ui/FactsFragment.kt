/*
 * Shows one match's facts as a list. The match id comes from the fragment arguments. The view
 * first puts a FactsAdapter on the recycler view. The fragment then observes the ViewModel's
 * loading, empty and list LiveData with the view lifecycle, and finally asks the ViewModel to
 * fetch.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.facts.ui

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.common.ui.LayoutEmptyViewState
import com.zendenor.futbolverileri.common.ui.LayoutLoadingViewState
import com.zendenor.futbolverileri.databinding.FragmentLinearRecyclerviewBinding
import com.zendenor.futbolverileri.features.matchdetail.ui.facts.ui.adapter.FactsAdapter
import com.zendenor.futbolverileri.util.extension.observeNonNull

class FactsFragment : BaseFragment<FactsViewModel, FragmentLinearRecyclerviewBinding>() {

	lateinit var factsAdapter: FactsAdapter

	/**
	 * Read lazily on first use; the !! throws if the fragment was built without newInstance, so
	 * the argument is required.
	 */
	private val matchId: String by lazy {
		requireArguments().getString(BUNDLE_KEY)!!
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Must run before setUpViewModel: the listItems observer calls submitList on the lateinit
		// factsAdapter, which would throw if still unset.
		setUpView()
		setUpViewModel()
	}

	private fun setUpView() {
		binding.apply {
			factsAdapter = FactsAdapter()
			recyclerView.adapter = factsAdapter
		}
	}

	private fun setUpViewModel() {
		viewModel.run {
			loadingStateLiveData.observeNonNull(viewLifecycleOwner) { isLoading ->
				binding.loadingIncluded.viewState = LayoutLoadingViewState(isLoading = isLoading)
			}

			emptyStateLiveData.observeNonNull(viewLifecycleOwner) { isEmpty ->
				binding.emptyIncluded.viewState = LayoutEmptyViewState(isEmpty = isEmpty)
			}

			listItems.observeNonNull(viewLifecycleOwner) { items ->
				factsAdapter.submitList(items)
			}

			// Runs on every view creation, so recreating the view starts another fetch for the
			// same match.
			fetchFacts(matchId)
		}
	}

	override fun getLayoutId() = R.layout.fragment_linear_recyclerview

	override fun getViewModel() = FactsViewModel::class.java

	companion object {
		private const val BUNDLE_KEY = "BUNDLE_KEY"

		fun newInstance(matchId: String) = FactsFragment().apply {
			arguments = bundleOf(BUNDLE_KEY to matchId)
		}
	}

}
