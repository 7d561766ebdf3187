/*
 * Shows the signed-in user's name and a logout button. The view is inflated with data binding in
 * onCreateView and filled in onViewCreated from the injected AuthenticationManager. Logout clears
 * the manager's data, then goes back through the hosting activity's stack navigator.
 */
package com.zendenor.futbolverileri.features.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseActivity
import com.zendenor.futbolverileri.databinding.FragmentProfileBinding
import com.lanvivia.futbolverileri.data.repositories.authentication.AuthenticationManager
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * Shows the logged-in user's name; Logout clears the stored session and goes back.
 */
class ProfileFragment : DaggerFragment() {

    companion object {
        fun newInstance() = ProfileFragment()
    }

    @Inject
    lateinit var authenticationManager: AuthenticationManager

    /**
     * Assigned in onCreateView, so it must not be read before that call.
     */
    private lateinit var binding: FragmentProfileBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null user leaves the name text empty rather than failing.
        binding.textViewUsername.text = authenticationManager.getUser()?.username
        binding.buttonLogout.setOnClickListener {
            // If the host is not a BaseActivity, the as? cast gives null, so the data is cleared
            // but no navigation happens.
            authenticationManager.clearData()
            (activity as? BaseActivity)?.multipleStackNavigator?.goBack()
        }
    }
}
