/*
 * Shows the sign-up form and checks its four fields locally before asking RegisterViewModel to
 * register. Results come back through two LiveData observers. One shows a success dialog whose OK
 * button navigates back. The other shows an error dialog and then clears the message.
 */
package com.zendenor.futbolverileri.features.auth.ui.register

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.util.Patterns
import android.view.View
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.databinding.FragmentRegisterBinding
import com.zendenor.futbolverileri.util.BottomNavigationVisibilityEvent
import com.zendenor.futbolverileri.util.extension.observeNonNull

class RegisterFragment :
    BaseFragment<RegisterViewModel, FragmentRegisterBinding>() {

    companion object {
        fun newInstance(): RegisterFragment {
            return RegisterFragment()
        }
    }

    override fun onAttach(context: Context) {
        // The hide request for the bottom navigation is posted before super.onAttach runs.
        postEvent(BottomNavigationVisibilityEvent(false))
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonCreateAccount.setOnClickListener {
            val nameSurname = binding.editTextNameSurname.text.toString()
            val username = binding.editTextUsername.text.toString()
            val email = binding.editTextEmail.text.toString()
            val password = binding.editTextPassword.text.toString()

            // Name and username need at least 3 characters, the password at least 4, and the email
            // must match Android's address pattern. For example, username "ab" or password "abc"
            // shows the error dialog and nothing is sent.
            if (
                nameSurname.length < 3
                || username.length < 3
                || !Patterns.EMAIL_ADDRESS.matcher(email).matches()
                || password.length < 4
            ) {
                showErrorDialog(getString(R.string.fill_all_fields_as_appropriate))
            } else {
                viewModel.register(nameSurname, username, email, password)
            }
        }

        // Fires after each successful registration; the dialog's OK button dismisses it and leaves
        // this screen.
        viewModel.registerLiveData.observe(viewLifecycleOwner) { registerItem ->
            AlertDialog.Builder(context)
                .setTitle(getString(R.string.registration_successful))
                .setMessage(getString(R.string.registration_success_message))
                .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                    // If there is no navigator, the call is skipped and the user stays on this
                    // screen.
                    multipleStackNavigator?.goBack()
                }
                .show()
        }

        viewModel.errorLiveData.observeNonNull(viewLifecycleOwner) { message ->
            showErrorDialog(message)
            // Clearing the error after showing it stops LiveData from replaying the same message
            // to a recreated view.
            viewModel.setErrorState(null)
        }
    }

    override fun getViewModel(): Class<RegisterViewModel> = RegisterViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_register
}
