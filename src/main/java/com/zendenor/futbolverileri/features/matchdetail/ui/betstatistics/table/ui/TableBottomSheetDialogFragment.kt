package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.table.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import com.zendenor.futbolverileri.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Lets the user pick the goal line of the table; the pick goes to TableFragment.overGoalLiveData
 * and closes the sheet.
 */
class TableBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_table_bottom_sheet_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val radioGroup = view.findViewById<RadioGroup>(R.id.radioGroupOverGoals)

        // The current line is checked before the listener is set, so it does not count as a pick.
        when (TableFragment.overGoalLiveData.value) {
            OVER_15_GOALS -> radioGroup.check(R.id.radioButtonOver15)
            OVER_25_GOALS -> radioGroup.check(R.id.radioButtonOver25)
            OVER_35_GOALS -> radioGroup.check(R.id.radioButtonOver35)
        }

        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            TableFragment.overGoalLiveData.value = when (checkedId) {
                R.id.radioButtonOver15 -> OVER_15_GOALS
                R.id.radioButtonOver25 -> OVER_25_GOALS
                else -> OVER_35_GOALS
            }
            dismiss()
        }
    }

    companion object {
        private const val OVER_15_GOALS = "TotalOver15Goals"
        private const val OVER_25_GOALS = "TotalOver25Goals"
        private const val OVER_35_GOALS = "TotalOver35Goals"
    }
}
