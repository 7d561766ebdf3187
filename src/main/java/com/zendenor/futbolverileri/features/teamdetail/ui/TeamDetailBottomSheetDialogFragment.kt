/*
 * Shows the team's seasons as a list in a bottom sheet. The adapter is created in onCreate with
 * this sheet as its owner, and the list is attached in onViewCreated. The list is filled from the
 * season groups in TeamDetailFragment's shared listItems LiveData. Tapping a season in a row
 * dismisses this sheet and writes the choice back to shared state.
 */
package com.zendenor.futbolverileri.features.teamdetail.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.features.teamdetail.ui.adapter.TeamDetailBottomAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class TeamDetailBottomSheetDialogFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var bottomAdapter: TeamDetailBottomAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_team_detail_bottom_sheet_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view passed in is the same one requireView returns, so the list is looked up in the
        // freshly inflated layout.
        requireView().findViewById<RecyclerView>(R.id.seasons_name_recyclerview).apply {
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

            // Observing with viewLifecycleOwner ends the subscription when the view is destroyed.
            // Each emission replaces the adapter's whole list, and a null value or null
            // seasonGroups leaves the current list unchanged.
            TeamDetailFragment.listItems.observe(viewLifecycleOwner, Observer {
                it?.seasonGroups?.let { seasonGroups -> bottomAdapter.addData(seasonGroups) }
            })

            adapter = bottomAdapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onViewCreated, so the adapter exists before the list observes data.
        // Passing this sheet lets each row dismiss it after a pick.
        bottomAdapter = TeamDetailBottomAdapter(this)
    }

}
