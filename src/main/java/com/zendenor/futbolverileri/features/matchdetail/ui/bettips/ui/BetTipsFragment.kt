/*
 * Shows either one match's bet tips or the general iddaa tip list in one RecyclerView, chosen by
 * the id argument. onViewCreated compares the id with OPENED_FOR_IDDAA_TIPS, attaches the matching
 * adapter, starts that load and submits each emitted list to the same adapter.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.bettips.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.databinding.FragmentBetTipsBinding
import com.zendenor.futbolverileri.features.matchdetail.ui.bettips.ui.adapter.BetTipsAdapter
import com.zendenor.futbolverileri.features.matchdetail.ui.bettips.ui.adapter.GeneralBetTipsAdapter
import javax.inject.Inject

class BetTipsFragment : BaseFragment<BetTipsViewModel, FragmentBetTipsBinding>() {

    companion object {
        private const val BUNDLE_KEY_MATCH_ID = "BUNDLE_KEY_MATCH_ID"

        // Passed in place of a match id to show the general iddaa tip list
        const val OPENED_FOR_IDDAA_TIPS = "OPENED_FOR_IDDAA_TIPS"

        fun newInstance(matchId: String?) = BetTipsFragment().apply {
            arguments = Bundle().apply {
                // A null id is stored as an empty string, so newInstance(null) takes the match
                // branch and calls getBetTips("").
                putString(BUNDLE_KEY_MATCH_ID, matchId.orEmpty())
            }
        }
    }

    @Inject
    lateinit var betTipsAdapter: BetTipsAdapter

    @Inject
    lateinit var betTipsHeaderAdapter: GeneralBetTipsAdapter

    private val matchId: String by lazy {
        // Lazy, so the argument is read once, on first use. The !! throws if the fragment was
        // built without arguments instead of through newInstance.
        arguments!!.getString(BUNDLE_KEY_MATCH_ID) ?: ""
    }

    override fun getViewModel() = BetTipsViewModel::class.java

    override fun getLayoutId() = R.layout.fragment_bet_tips

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.recyclerViewBetTips) {
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            // This test must match the load branch below, or lists would go to an adapter the
            // RecyclerView is not showing.
            adapter = if (matchId == OPENED_FOR_IDDAA_TIPS) betTipsHeaderAdapter else betTipsAdapter
        }

        viewModel.run {
            if (matchId == OPENED_FOR_IDDAA_TIPS) {
                getIddaaTips()
                // Observing with viewLifecycleOwner stops updates once the view is destroyed.
                iddaaTipsLiveData.observe(viewLifecycleOwner) {
                    betTipsHeaderAdapter.submitList(it)
                }
            } else {
                getBetTips(matchId)
                betTipsLiveData.observe(viewLifecycleOwner) {
                    betTipsAdapter.submitList(it)
                }
            }
        }
    }
}
