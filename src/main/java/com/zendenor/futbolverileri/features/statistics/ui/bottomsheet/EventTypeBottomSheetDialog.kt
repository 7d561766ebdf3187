/*
 * Shows a bottom sheet that lists event types. The list comes from StatisticsProFragment.items and
 * is pushed into a TeamDetailBottomAdapter. A click on a row, handled in EventTypeViewHolder,
 * publishes the choice and closes this sheet. onCreate builds the adapter, so it already exists
 * when onViewCreated observes the list and attaches it.
 */
package com.zendenor.futbolverileri.features.statistics.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.FragmentTeamDetailBottomSheetDialogBinding
import com.zendenor.futbolverileri.features.statistics.ui.StatisticsProFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class EventTypeBottomSheetDialog : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentTeamDetailBottomSheetDialogBinding
    @Inject lateinit var bottomAdapter: TeamDetailBottomAdapter
    companion object {
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_team_detail_bottom_sheet_dialog, container, false)
        return binding.root
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is built here with this sheet so that its rows can dismiss it. This replaces
        // whatever instance was injected into the field.
        bottomAdapter = TeamDetailBottomAdapter(this)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.seasonsNameRecyclerview.setHasFixedSize(true)
        binding.seasonsNameRecyclerview.addItemDecoration(DividerItemDecoration(binding.seasonsNameRecyclerview.context, DividerItemDecoration.VERTICAL))
        // Observing with viewLifecycleOwner stops updates once the sheet's view is destroyed. Each
        // emission replaces the whole list in the adapter.
        StatisticsProFragment.items.observe(viewLifecycleOwner) {
            bottomAdapter.addData(it)

        }
        binding.seasonsNameRecyclerview.adapter = bottomAdapter

    }
}
