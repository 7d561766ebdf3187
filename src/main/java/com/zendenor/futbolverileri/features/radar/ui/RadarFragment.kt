/*
 * Shows radar events in a list, with a notification switch and three tabs that choose how the
 * events are shown. When the view is created, the injected adapter is attached and setUpView wires
 * the view model's LiveData to the switch and to the adapter. Each emission of iddaaRadarLiveData
 * is flattened from its groups into one event list. The selected tab decides which of the
 * adapter's three update methods receives that list. The list is requested from the view model
 * during setup and again on each change of hidden state.
 */
package com.zendenor.futbolverileri.features.radar.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.databinding.FragmentRadarBinding
import com.zendenor.futbolverileri.features.premium.ui.PremiumActivity
import com.zendenor.futbolverileri.features.radar.ui.adapter.RadarAdapter
import com.zendenor.futbolverileri.util.extension.onTabSelected
import javax.inject.Inject

class RadarFragment : BaseFragment<RadarViewModel, FragmentRadarBinding>() {

    @Inject
    lateinit var radarAdapter: RadarAdapter

    override fun getViewModel(): Class<RadarViewModel> = RadarViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_radar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.radarRecyclerView.adapter = radarAdapter
        setUpView()

        // The not-premium view may be missing from the inflated layout. In that case no listener
        // is set, and the block is also skipped when the fragment has no context.
        context?.let { ctx ->
            if (requireView().findViewById<View>(R.id.item_iddaa_radar_not_premium_radar) != null) {
                requireView().findViewById<View>(R.id.item_iddaa_radar_not_premium_radar)
                    .setOnClickListener {
                        startActivity(Intent(ctx, PremiumActivity::class.java))
                    }
            }
        }
    }

    /**
     * hidden is not checked, so the list is requested again both when the fragment is hidden and
     * when it is shown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        viewModel.getList()
    }

    private fun setUpView() = with(binding) {
        // The switch first mirrors the stored notify state. The change listener is then set again
        // on each emission.
        viewModel.checkUserNotify.observe(viewLifecycleOwner) { isGettingNotification ->
            switchGettingNotification.isChecked = isGettingNotification

            // Without premium, any toggle opens PremiumActivity and forces the switch off. With
            // premium, turning it on adds the radar notification and turning it off deletes it.
            switchGettingNotification.setOnCheckedChangeListener { _, isChecked ->
                if (viewModel.hasPremium().not()) {
                    startActivity(Intent(context, PremiumActivity::class.java))
                    switchGettingNotification.isChecked = false
                } else {
                    if (isChecked) {
                        viewModel.addBetRadarNotify()
                        switchGettingNotification.isChecked = isChecked
                    } else {
                        viewModel.deleteBetRadarNotify()
                        switchGettingNotification.isChecked = isChecked
                    }
                }
            }
        }

        // The list is requested before observing. The observer receives the latest value once the
        // LiveData holds one.
        viewModel.getList()
        viewModel.iddaaRadarLiveData.observe(viewLifecycleOwner) { iddaaResponse ->
            // The events of every type group, in one list; a null radarEvents adds none.
            radarAdapter.updateRadarAll(iddaaResponse.flatMap { it.radarEvents.orEmpty() })
        }

        // Tabs are inserted at the indexes given by RadarTabs, so the positions checked in
        // onTabSelected line up with them.
        tabLayout.apply {
            newTab().apply {
                text = "RadarAll"
                addTab(this, RadarTabs.RadarAll.position)
            }
            newTab().apply {
                text = "RadarIddaa"
                addTab(this, RadarTabs.RadarIddaa.position)
            }
            newTab().apply {
                text = "RadarLiveIdda"
                addTab(this, RadarTabs.RadarLiveIddaa.position)
            }

            // Each selection adds a new observer on iddaaRadarLiveData that routes the flattened
            // list to that tab's method. For example, the tab at position 1 sends it to
            // updateRadarIddaa.
            onTabSelected {
                when (it?.position) {
                    RadarTabs.RadarAll.position -> {
                        viewModel.iddaaRadarLiveData.observe(viewLifecycleOwner) { iddaaResponse ->
                            radarAdapter.updateRadarAll(iddaaResponse.flatMap { it.radarEvents.orEmpty() })
                        }
                    }
                    RadarTabs.RadarIddaa.position -> {
                        viewModel.iddaaRadarLiveData.observe(viewLifecycleOwner) { iddaaResponse ->
                            radarAdapter.updateRadarIddaa(iddaaResponse.flatMap { it.radarEvents.orEmpty() })
                        }
                    }
                    RadarTabs.RadarLiveIddaa.position -> {
                        viewModel.iddaaRadarLiveData.observe(viewLifecycleOwner) { iddaaResponse ->
                            radarAdapter.updateRadarLive(iddaaResponse.flatMap { it.radarEvents.orEmpty() })
                        }
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance() = RadarFragment()
    }
}
