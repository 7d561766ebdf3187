/*
 * Shows a subscribe button whose only job is to launch PremiumActivity. The binding is inflated in
 * onCreateView and the click listener is wired in onViewCreated, so no purchase logic runs in this
 * fragment.
 */
package com.zendenor.futbolverileri.features.prosubscription.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.FragmentProSubscriptionBinding
import com.zendenor.futbolverileri.features.premium.ui.PremiumActivity
import dagger.android.support.DaggerFragment

/**
 * Leads to the pro subscription purchase, which PremiumActivity carries out.
 */
class ProSubscriptionFragment : DaggerFragment() {

    companion object {
        fun newInstance() = ProSubscriptionFragment()
    }

    private lateinit var binding: FragmentProSubscriptionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToParent leaves attaching the view to the fragment manager, as
        // onCreateView requires.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pro_subscription, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonSubscribe.setOnClickListener {
            // requireContext throws when the fragment has no context, which cannot happen while
            // its view is taking clicks.
            startActivity(Intent(requireContext(), PremiumActivity::class.java))
        }
    }
}
