/*
 * Shows the goal list and a switch that turns goal-alert notifications on and off. On view
 * creation it sets up the list, asks GoalAlertsViewModel to load the data and observes two
 * LiveData streams. The goal stream feeds the injected adapter. The notification-state stream sets
 * the switch and installs its toggle listener. Toggling calls the add or delete operation if
 * hasPremium() is true, and otherwise opens PremiumActivity.
 */
package com.zendenor.futbolverileri.features.goalradar.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.databinding.FragmentGoalRadarBinding
import com.zendenor.futbolverileri.features.goalradar.ui.adapter.GoalAlertsAdapter
import com.zendenor.futbolverileri.features.premium.ui.PremiumActivity
import javax.inject.Inject

class GoalAlertsFragment :
    BaseFragment<GoalAlertsViewModel, FragmentGoalRadarBinding>() {

    companion object {
        fun newInstance(): GoalAlertsFragment {
            return GoalAlertsFragment()
        }
    }

    /**
     * onViewCreated attaches this adapter to the recycler view, so it must already be injected by
     * then.
     */
    @Inject
    lateinit var goalsAdapter: GoalAlertsAdapter

    override fun getViewModel(): Class<GoalAlertsViewModel> {
        return GoalAlertsViewModel::class.java
    }

    override fun getLayoutId() = R.layout.fragment_goal_radar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            goalRecyclerView.addItemDecoration(
                DividerItemDecoration(
                    goalRecyclerView.context,
                    DividerItemDecoration.VERTICAL
                )
            )
            goalRecyclerView.adapter = goalsAdapter

            toolbarIncluded.buttonBack.setOnClickListener {
                // If multipleStackNavigator is null, the back tap does nothing.
                multipleStackNavigator?.goBack()
            }

            viewModel.apply {
                // The load is requested before the observers are attached. LiveData hands its
                // current value to a new observer, so a result that arrives early still reaches
                // the adapter.
                getGoalRadar()
                goalRadarLiveData.observe(viewLifecycleOwner, { goal ->
                    goalsAdapter.updateGoal(goal)
                })
                // The switch is first synced to the stored state, with null treated as off. Then
                // the toggle listener is installed again on every emission of this stream.
                checkUserNotify.observe(viewLifecycleOwner, { isChecked ->
                    switchGettingNotification.isChecked = isChecked == true
                    switchGettingNotification.setOnCheckedChangeListener { _, isChecked ->
                        if (hasPremium()) {
                            if (isChecked) {
                                addGoalAlertsNotify()
                                switchGettingNotification.isChecked = isChecked
                            } else {
                                deleteGoalAlertsNotify()
                                switchGettingNotification.isChecked = isChecked
                            }
                        } else {
                            // Without premium the user is sent to the premium screen and the switch is reset
                            startActivity(Intent(context, PremiumActivity::class.java))
                            switchGettingNotification.isChecked = false
                        }
                    }
                })
            }
        }
    }

    /**
     * This runs both when the fragment is hidden and when it is shown again, and it reloads the
     * goal list in both cases.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        viewModel.getGoalRadar()
    }
}
