/*
 * Shows betting statistics for one category, chosen by the OPENED_FOR argument that newInstance
 * sets. On view creation the category key is mapped to an event type name and the view model is
 * asked for that type's options. The first option returned becomes the selected one, and each
 * selection updates the label and requests its stats, which feed the adapter. The list of options
 * and the current selection live in companion LiveData, so they are shared by every instance and
 * outlive the view.
 */
package com.zendenor.futbolverileri.features.statistics.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.common.ui.LayoutEmptyViewState
import com.zendenor.futbolverileri.common.ui.LayoutLoadingViewState
import com.zendenor.futbolverileri.common.ui.LayoutToolbarViewState
import com.zendenor.futbolverileri.databinding.FragmentStatisticsBinding
import com.zendenor.futbolverileri.features.statistics.ui.adapter.StatisticsAdapter
import com.zendenor.futbolverileri.features.statistics.ui.bottomsheet.EventTypeBottomSheetDialog

class StatisticsProFragment :
    BaseFragment<StatisticsProViewModel, FragmentStatisticsBinding>() {

    /**
     * This is null when the fragment was not built through newInstance, and then no event types
     * are requested.
     */
    private val openedFor: String? by lazy {
        arguments?.getString(OPENED_FOR)
    }

    private lateinit var adapter: StatisticsAdapter

    private val bottomFragment = EventTypeBottomSheetDialog()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = StatisticsAdapter(context!!)
        viewModel.apply {
            // Each key maps to one event type name, for example BUNDLE_KEY_OPENED_FOR_CORNER maps
            // to "Corner". A key that matches no branch requests nothing.
            openedFor?.let { key ->
                when (key) {
                    BUNDLE_KEY_OPENED_FOR_YELLOW_CARD -> {
                        getBetStatsTypes("YellowCard")
                    }
                    BUNDLE_KEY_OPENED_FOR_TOTAL_CARD -> {
                        getBetStatsTypes("TotalCard")
                    }
                    BUNDLE_KEY_OPENED_FOR_CORNER -> {
                        getBetStatsTypes("Corner")
                    }
                    BUNDLE_KEY_OPENED_FOR_GOAL -> {
                        getBetStatsTypes("Goal")
                    }
                }
            }
        }

        binding.selectDialogListview.setOnClickListener {
            // The dialog instance is reused for the fragment's lifetime, so a second tap while it
            // is attached must not show it again.
            if (!bottomFragment.isAdded) {
                bottomFragment.show(childFragmentManager, "tag")
            }
        }

        viewModel.emptyStateLiveData.observe(viewLifecycleOwner) { binding.emptyIncluded.setViewState(LayoutEmptyViewState(it)) }
        viewModel.loadingStateLiveData.observe(viewLifecycleOwner) {
            binding.loadingIncluded.setViewState(LayoutLoadingViewState(it))
            // The selected-type label is hidden while loading and shown again once loading ends.
            binding.selectedEventType.isGone = it
        }

        // The first event type becomes the selected one and the whole list feeds the bottom sheet
        viewModel.eventType.observe(viewLifecycleOwner) {
            // An empty list selects nothing.
            it.firstOrNull()?.let { first -> selectedEventTypeLiveData.value = first }
            items.value = it
             }

        binding.statisticsRecyclerView.adapter = adapter

        viewModel.betEvent.observe(viewLifecycleOwner) {
            adapter.addData(it)
        }

        // Any write to selectedEventTypeLiveData, including the automatic first choice, updates
        // the label and starts a new stats request. Because the LiveData is static, a new observer
        // first gets the value left by an earlier screen.
        selectedEventTypeLiveData.observe(viewLifecycleOwner, Observer {
            binding.selectedEventType.text = it
            viewModel.getBetStats(it)
        })

        binding.toolbarIncluded.setViewState(LayoutToolbarViewState(true))

        binding.toolbarIncluded.buttonBack.setOnClickListener {
            // If the navigator is null, the tap does nothing.
            multipleStackNavigator?.goBack()
        }
    }

    override fun getViewModel(): Class<StatisticsProViewModel> =
        StatisticsProViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_statistics

    companion object {
        /**
         * openedFor is expected to be one of the BUNDLE_KEY_OPENED_FOR constants below.
         */
        fun newInstance(openedFor: String): StatisticsProFragment {
            val fragment = StatisticsProFragment()
            val bundle = Bundle()
            bundle.putString(OPENED_FOR, openedFor)
            fragment.arguments = bundle
            return fragment
        }

        const val BUNDLE_KEY_OPENED_FOR_YELLOW_CARD = "BUNDLE_KEY_OPENED_FOR_YELLOW_CARD"
        const val BUNDLE_KEY_OPENED_FOR_TOTAL_CARD = "BUNDLE_KEY_OPENED_FOR_TOTAL_CARD"
        const val BUNDLE_KEY_OPENED_FOR_CORNER = "BUNDLE_KEY_OPENED_FOR_CORNER"
        const val BUNDLE_KEY_OPENED_FOR_GOAL = "BUNDLE_KEY_OPENED_FOR_GOAL"
        const val OPENED_FOR = "OPENED_FOR"

        /**
         * These are held in the companion object, so every instance reads and writes the same
         * values.
         */
        val items: MutableLiveData<List<String>> = MutableLiveData()
        val selectedEventTypeLiveData: MutableLiveData<String> = MutableLiveData()
    }
}
