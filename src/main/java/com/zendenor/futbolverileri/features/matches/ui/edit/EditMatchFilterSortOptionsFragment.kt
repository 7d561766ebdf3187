/*
 * Lets the user choose the match sort order, the match row layout and which extra match details to
 * show, passing each change to the view model and leaving the screen on close or save. A single
 * shared listener serves every radio button and checkbox. Each radio pair is kept mutually
 * exclusive by unchecking the partner by hand. The view model's preference streams set the shown
 * check states, and those writes go through setChecked so they never come back as user changes.
 */
package com.zendenor.futbolverileri.features.matches.ui.edit

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.common.domain.model.MatchSortType
import com.zendenor.futbolverileri.common.domain.model.MatchViewType
import com.zendenor.futbolverileri.databinding.FragmentEditMatchFilterSortOptionsBinding
import com.zendenor.futbolverileri.util.extension.observeNonNull

class EditMatchFilterSortOptionsFragment :
    BaseFragment<EditMatchFilterSortOptionsViewModel, FragmentEditMatchFilterSortOptionsBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_edit_match_filter_sort_options
    override fun getViewModel(): Class<EditMatchFilterSortOptionsViewModel> =
        EditMatchFilterSortOptionsViewModel::class.java

    /**
     * Only the button that becomes checked reports to the view model; uncheck events are ignored.
     * The partner is unchecked through setChecked, so its own uncheck never reaches this listener.
     */
    private val listener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
            when (button) {
                binding.radioButtonLeague -> {
                    if (isChecked) {
                        setChecked(binding.radioButtonDate, false)
                        viewModel.onSortTypeChanged(MatchSortType.League)
                    }
                }
                binding.radioButtonDate -> {
                    if (isChecked) {
                        setChecked(binding.radioButtonLeague, false)
                        viewModel.onSortTypeChanged(MatchSortType.Date)
                    }
                }
                binding.radioButtonSingleLine -> {
                    if (isChecked) {
                        setChecked(binding.radioButtonTwoLines, false)
                        viewModel.onMatchViewTypeChanged(MatchViewType.SingleLine)
                    }
                }
                binding.radioButtonTwoLines -> {
                    if (isChecked) {
                        setChecked(binding.radioButtonSingleLine, false)
                        viewModel.onMatchViewTypeChanged(MatchViewType.TwoLines)
                    }
                }
                // Checkboxes report a toggle rather than the new value, so each delivered change
                // flips the view model state exactly once. A programmatic check change that
                // reached this listener would flip it a second time, which is why refreshes use
                // setChecked.
                binding.checkboxBet -> viewModel.onBetToggled()
                binding.checkboxCorner -> viewModel.onCornersToggled()
                binding.checkboxRedCard -> viewModel.onRedCardsToggled()
                binding.checkboxYellowCard -> viewModel.onYellowCardsToggled()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closing goes back without calling onSaveClicked, unlike the save button.
        binding.buttonClose.setOnClickListener {
            multipleStackNavigator?.goBack()
        }
        setupViews()
        observeViewModel()
    }

    private fun setupViews() {
        binding.apply {
            radioButtonLeague.setOnCheckedChangeListener(listener)
            radioButtonDate.setOnCheckedChangeListener(listener)
            radioButtonSingleLine.setOnCheckedChangeListener(listener)
            radioButtonTwoLines.setOnCheckedChangeListener(listener)
            checkboxBet.setOnCheckedChangeListener(listener)
            checkboxCorner.setOnCheckedChangeListener(listener)
            checkboxRedCard.setOnCheckedChangeListener(listener)
            checkboxYellowCard.setOnCheckedChangeListener(listener)
            // onSaveClicked is called before navigating back, so the view model acts while this
            // screen is still shown.
            buttonSave.setOnClickListener {
                viewModel.onSaveClicked()
                multipleStackNavigator?.goBack()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.sortPreferences.observeNonNull(viewLifecycleOwner) { sortPreferences ->
            when(sortPreferences.sortType) {
                MatchSortType.League -> setChecked(binding.radioButtonLeague, true)
                MatchSortType.Date -> setChecked(binding.radioButtonDate, true)
                else -> return@observeNonNull
            }
        }
        viewModel.displayPreferences.observeNonNull(viewLifecycleOwner) { displayPreferences ->
            when(displayPreferences.matchViewType) {
                MatchViewType.SingleLine -> setChecked(binding.radioButtonSingleLine, true)
                MatchViewType.TwoLines -> setChecked(binding.radioButtonTwoLines, true)
                else -> Unit
            }
            // Each checkbox mirrors one flag. For example, showCorners false unchecks
            // checkboxCorner without calling onCornersToggled.
            setChecked(binding.checkboxBet, displayPreferences.showIddaa)
            setChecked(binding.checkboxCorner, displayPreferences.showCorners)
            setChecked(binding.checkboxRedCard, displayPreferences.showRedCards)
            setChecked(binding.checkboxYellowCard, displayPreferences.showYellowCards)
        }
    }

    // Changes the check state without notifying the listener.
    private fun setChecked(compoundButton: CompoundButton, isChecked: Boolean) {
        // The shared listener is always put back afterwards, so the button ends up with it whether
        // or not it had one before.
        compoundButton.setOnCheckedChangeListener(null)
        compoundButton.isChecked = isChecked
        compoundButton.setOnCheckedChangeListener(listener)
    }

}
