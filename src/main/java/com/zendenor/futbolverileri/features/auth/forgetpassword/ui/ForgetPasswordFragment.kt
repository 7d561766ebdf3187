/*
 * Password-reset screen. The button reads the email-or-username field and asks
 * ForgetPasswordViewModel to start the reset, then the fragment reacts through two LiveData
 * streams. Errors are shown in a dialog, and a success emission opens a confirmation that
 * navigates back. Both observers are bound to viewLifecycleOwner, so they stop when the view is
 * destroyed.
 */
package com.zendenor.futbolverileri.features.auth.forgetpassword.ui

import android.app.AlertDialog
import android.os.Bundle
import android.view.View

import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.databinding.FragmentForgetPasswordBinding
import com.zendenor.futbolverileri.util.extension.observeNonNull

import com.google.android.material.textfield.TextInputEditText

class ForgetPasswordFragment :
    BaseFragment<ForgetPasswordViewModel, FragmentForgetPasswordBinding>() {
    override fun getLayoutId() = R.layout.fragment_forget_password

    override fun getViewModel() = ForgetPasswordViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = viewModel
        binding.buttonLogin.setOnClickListener {
            val mail = view.findViewById<TextInputEditText>(R.id.editTextEmailOrUsername)
            val text = mail.text.toString()

            // Only emptiness is checked, so a value of "  " (spaces only) is still sent.
            if (text.isNotEmpty()) {
                vm.forgetPassword(text)
            } else {
                showErrorDialog(getString(R.string.fill_all_fields_as_appropriate))
            }
        }
        vm.errorLiveData.observeNonNull(viewLifecycleOwner) {
            showErrorDialog(it)
            // Clearing the error stops LiveData from replaying the same message to an observer
            // registered later.
            vm.setErrorState(null)
        }
        vm.forgetPasswordLiveData.observe(viewLifecycleOwner) {
            AlertDialog.Builder(context)
                .setTitle(getString(R.string.successful))
                .setMessage(getString(R.string.forget_password_success_message))
                .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                    // This is a safe call, so when there is no navigator the dialog just closes.
                    multipleStackNavigator?.goBack()
                }
                .show()
        }
    }

    companion object {
        fun newInstance() = ForgetPasswordFragment()
    }
}
