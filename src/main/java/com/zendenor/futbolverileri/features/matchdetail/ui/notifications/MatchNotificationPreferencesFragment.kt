/*
 * Shows a list of notification toggles for either a team or a match and saves the user's choices.
 * The mode, device id and match id come from the fragment arguments set by newInstance. setupViews
 * runs before observeViewModel, so the lateinit adapter exists before the list observer uses it.
 * Each toggle in the adapter goes to the view model. The fragment then reflects the view model's
 * loading state, save-button state, list and close event.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.notifications

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.common.ui.LayoutLoadingViewState
import com.zendenor.futbolverileri.databinding.FragmentMatchNotificationPreferencesBinding
import com.zendenor.futbolverileri.features.matchdetail.ui.notifications.adapter.MatchNotificationPreferencesAdapter
import com.zendenor.futbolverileri.util.extension.observeNonNull

class MatchNotificationPreferencesFragment :
    BaseFragment<MatchNotificationPreferencesViewModel, FragmentMatchNotificationPreferencesBinding>() {

    private lateinit var adapter: MatchNotificationPreferencesAdapter

    /**
     * Chooses team or match mode. Any other value, or no value, starts no fetch and makes the save
     * button do nothing.
     */
    private val openedFor: String? by lazy {
        arguments?.getString(BUNDLE_OPENED_FOR)
    }

    /**
     * Read with the same "UUID" key that newInstance writes.
     */
    private val uuid: String? by lazy {
        arguments?.getString("UUID")
    }


    override fun getLayoutId(): Int = R.layout.fragment_match_notification_preferences

    override fun getViewModel(): Class<MatchNotificationPreferencesViewModel> =
        MatchNotificationPreferencesViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    private fun setupViews() = with(binding) {
        buttonBack.setOnClickListener { multipleStackNavigator?.goBack() }
        buttonSave.setOnClickListener {
            when (openedFor) {
                // A missing device id is passed on as an empty string.
                OPENED_FOR_TEAM -> viewModel.onSaveClickedTeam(uuid ?: "")
                OPENED_FOR_MATCH -> viewModel.onSaveClicked()
            }
        }
        // Each toggle reports its preference type and new state to the view model.
        adapter = MatchNotificationPreferencesAdapter { type, isEnabled ->
            viewModel.onPrefChanged(type, isEnabled)
        }
        recyclerView.adapter = adapter
    }

    private fun observeViewModel() = with(viewModel) {
        // Runs on every view creation, so the list is fetched again after the view is recreated.
        when (openedFor) {
            OPENED_FOR_TEAM -> viewModel.fetchTeamNotificationPreferences()
            OPENED_FOR_MATCH -> viewModel.fetchNotificationPreferences()
        }

        loadingStateLiveData.observeNonNull(viewLifecycleOwner) {
            binding.loadingIncluded.viewState = LayoutLoadingViewState(it)
        }
        // The enabled state and the tint are set together: teal when saving is allowed, gray when
        // it isn't.
        saveButtonEnabled.observeNonNull(viewLifecycleOwner) {
            binding.buttonSave.isEnabled = it
            if (it) {
                binding.buttonSave.backgroundTintList = ContextCompat.getColorStateList(
                    binding.root.context,
                    R.color.color_teal
                )
            } else {
                binding.buttonSave.backgroundTintList = ContextCompat.getColorStateList(
                    binding.root.context,
                    R.color.color_gray
                )
            }
        }
        listItems.observeNonNull(viewLifecycleOwner) {
            // The save button is made visible only once the first list arrives.
            binding.buttonSave.visibility = View.VISIBLE
            adapter.submitList(it)
        }
        events.observeNonNull(viewLifecycleOwner) { event ->
            when (event) {
                // Leaves the screen the same way as the back button.
                MatchNotificationPreferencesEvent.Close -> {
                    multipleStackNavigator?.goBack()
                }
            }
        }
    }

    companion object {
        const val EXTRA_MATCH_ID: String = "match_id"
        const val OPENED_FOR_TEAM: String = "OPENED_FOR_TEAM"
        const val OPENED_FOR_MATCH: String = "OPENED_FOR_MATCH"
        const val BUNDLE_OPENED_FOR: String = "BUNDLE_OPENED_FOR"


        /**
         * The match id goes in through bundleOf, and the mode and device id are added to that same
         * bundle. All three keys must match the ones the lazy properties and the module read.
         */
        fun newInstance(
            matchId: String,
            openedFor: String,
            deviceId: String
        ): MatchNotificationPreferencesFragment {
            return MatchNotificationPreferencesFragment().also {
                it.arguments = bundleOf(
                    EXTRA_MATCH_ID to matchId
                )
                it.arguments?.putString(BUNDLE_OPENED_FOR, openedFor)
                it.arguments?.putString("UUID", deviceId)
            }
        }
    }
}
