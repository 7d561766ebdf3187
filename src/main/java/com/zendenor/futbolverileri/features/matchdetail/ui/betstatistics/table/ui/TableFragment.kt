/*
 * Shows a match's bet-assist rows in three lists (general, home and away) for one chosen
 * over-goals line, and lets the user open a bottom sheet from the selector button. The chosen line
 * lives in a process-wide LiveData in the companion object. Each value it emits relabels the
 * selector button and asks the view model to fetch rows for this match and line. The fetched list
 * arrives on the view model's bet-assist LiveData, which feeds all three adapters at once, while
 * the loading and empty states hide or show the table container.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.table.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.common.ui.LayoutEmptyViewState
import com.zendenor.futbolverileri.common.ui.LayoutLoadingViewState
import com.zendenor.futbolverileri.databinding.FragmentTableBinding
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.table.ui.adapter.away.TableAwayAdapter
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.table.ui.adapter.general.TableAdapter
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.table.ui.adapter.home.TableHomeAdapter
import com.zendenor.futbolverileri.util.extension.observeNonNull
import javax.inject.Inject

class TableFragment : BaseFragment<TableViewModel, FragmentTableBinding>() {

    /**
     * Read on first use, and throws if the fragment has no arguments, so instances should come
     * from newInstance, which never stores a null id.
     */
    internal val matchId by lazy { arguments!!.getString(BUNDLE_KEY_MATCH_ID)!! }

    @Inject
    lateinit var tableAdapter: TableAdapter

    @Inject
    lateinit var tableAwayAdapter: TableAwayAdapter

    @Inject
    lateinit var tableHomeAdapter: TableHomeAdapter

    /**
     * One dialog per fragment instance; the isAdded check skips show while the dialog is already
     * attached.
     */
    private val bottomFragment = TableBottomSheetDialogFragment()

    override fun getViewModel() = TableViewModel::class.java

    override fun getLayoutId() = R.layout.fragment_table

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The LiveData starts with no value, so the first view falls back to the over 3.5 line;
        // because it is static, a later choice carries over into new fragment instances.
        if (overGoalLiveData.value.isNullOrEmpty()) {
            overGoalLiveData.value = "TotalOver35Goals"
        }
        binding.selectOverGoals.setOnClickListener {
            if (!bottomFragment.isAdded) bottomFragment.show(
                childFragmentManager, "WhatIsThat"
            )

        }
        // Observing also delivers the current value once the view starts, so the default above
        // triggers the first fetch; a value outside the three known keys keeps the old label but
        // still fetches.
        overGoalLiveData.observe(viewLifecycleOwner) {
            when (overGoalLiveData.value) {
                "TotalOver15Goals" -> binding.selectOverGoals.text = getString(R.string.over_1_5_goals)
                "TotalOver25Goals" -> binding.selectOverGoals.text = getString(R.string.over_2_5_goals)
                "TotalOver35Goals" -> binding.selectOverGoals.text = getString(R.string.over_3_5_goals)
            }

            viewModel.getBetAssistList(matchId, overGoalLiveData.value!!)

            viewModel.loadingStateLiveData.observeNonNull(viewLifecycleOwner) { loading ->
                binding.loadingIncluded.viewState = LayoutLoadingViewState(isLoading = loading)
                // The loading and empty observers both set this visibility, so whichever emits
                // last wins: loading false followed by empty true leaves the table hidden.
                binding.tableConstraintLayout.visibility = if (loading) View.GONE else View.VISIBLE
                binding.executePendingBindings()
            }
            viewModel.emptyStateLiveData.observeNonNull(viewLifecycleOwner) { empty ->
                binding.layoutEmpty.viewState = LayoutEmptyViewState(isEmpty = empty)
                binding.tableConstraintLayout.visibility = if (empty) View.GONE else View.VISIBLE
                binding.executePendingBindings()
            }
        }

        setRecyclerViewAdapters()
    }

    fun setRecyclerViewAdapters() {
        binding.tableGeneralRecyclerView.apply {
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            // The premium flag is read only here, when the adapter is attached.
            tableAdapter.isPremium = viewModel.userPremium()
            adapter = tableAdapter
        }

        binding.tableHomeRecyclerView.apply {
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            tableHomeAdapter.isPremium = viewModel.userPremium()
            adapter = tableHomeAdapter
        }
        binding.tableAwayRecyclerView.apply {
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            tableAwayAdapter.isPremium = viewModel.userPremium()
            adapter = tableAwayAdapter
        }

        // Observed once per view; each goal-line fetch answers through it.
        viewModel.betAssistsLiveData.observe(viewLifecycleOwner) {
            // An empty list flags the empty state but is still passed on, so the adapters receive
            // it too.
            if(it.isEmpty())
                viewModel.setEmptyState()
           tableAdapter.addData(it)
           tableHomeAdapter.addData(it)
           tableAwayAdapter.addData(it)
           // Returns the general list to the top after each new goal-line result.
           binding.tableGeneralRecyclerView.smoothScrollToPosition(0)
        }
    }

    companion object {

        private const val BUNDLE_KEY_MATCH_ID = "BUNDLE_KEY_MATCH_ID"
        /**
         * Shared by every instance, so setting it refetches in each view that is observing it.
         */
        var overGoalLiveData = MutableLiveData<String>()
        fun newInstance(matchId: String?): TableFragment {
            val fragment = TableFragment()

            val bundle = Bundle()
            // A null id is stored as an empty string, so matchId never fails on it.
            bundle.putString(BUNDLE_KEY_MATCH_ID, matchId ?: "")
            fragment.arguments = bundle

            return fragment
        }
    }

}
