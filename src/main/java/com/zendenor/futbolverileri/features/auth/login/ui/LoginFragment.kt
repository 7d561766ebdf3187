/*
 * Shows the login screen, checks that both fields are filled, and hands the credentials to
 * LoginViewModel. When loginLiveData emits, the fragment either goes back or resets and switches
 * to the tab given by the tabIndex argument from newInstance. Errors from the view model appear in
 * a dialog and are then cleared. The bottom navigation is hidden from attach until destroy, and
 * the register and forgot-password links push new screens on the same navigator.
 */
package com.zendenor.futbolverileri.features.auth.login.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.databinding.FragmentLoginBinding
import com.zendenor.futbolverileri.features.auth.forgetpassword.ui.ForgetPasswordFragment
import com.zendenor.futbolverileri.features.auth.ui.login.AutoLoginEvent
import com.zendenor.futbolverileri.features.auth.ui.register.RegisterFragment
import com.zendenor.futbolverileri.util.BottomNavigationVisibilityEvent
import com.zendenor.futbolverileri.util.extension.observeNonNull

class LoginFragment : BaseFragment<LoginViewModel, FragmentLoginBinding>() {

    private val loginItem: AutoLoginEvent? by lazy {
        arguments?.getParcelable(BUNDLE_LOGIN_ITEM)
    }

    private val tabIndex : Int by lazy {
        // Falls back to 0 only when arguments are missing; newInstance always stores a value,
        // which defaults to TAB_INDEX_JUST_GO_BACK.
        arguments?.getInt(BUNDLE_KEY_TAB_INDEX) ?: 0
    }

    override fun getViewModel(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_login
    }

    override fun onAttach(context: Context) {
        postEvent(BottomNavigationVisibilityEvent(false))
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val loginViewModel = viewModel
        val loginFragmentBinding = binding

        loginFragmentBinding.buttonLogin.setOnClickListener {
            val username = loginFragmentBinding.editTextEmailOrUsername.text.toString()
            val password = loginFragmentBinding.editTextLoginPassword.text.toString()
            // Empty fields never reach the view model; input made only of spaces still passes
            // because nothing is trimmed.
            if (username.isNotEmpty() && password.isNotEmpty()) {
                loginViewModel.login(username, password)
                closeKeyboard()
            } else {
                val errorMessage = getString(R.string.fill_all_fields_as_appropriate)
                showErrorDialog(errorMessage)
            }
        }
        loginViewModel.loginLiveData.observe(viewLifecycleOwner) {
            // Example: newInstance() with no tab gives -1, so only goBack runs;
            // newInstance(tabIndex = 2) resets the current tab first and then switches to tab 2.
            if (tabIndex == TAB_INDEX_JUST_GO_BACK){
                multipleStackNavigator?.goBack()
            } else {
                multipleStackNavigator?.resetCurrentTab()
                multipleStackNavigator?.switchTab(tabIndex)
            }
        }
        loginViewModel.errorLiveData.observeNonNull(viewLifecycleOwner) { errorMessage ->
            showErrorDialog(errorMessage)
            // Setting the error back to null after the dialog means LiveData, which sends its last
            // value to each new observer, no longer holds this message.
            loginViewModel.setErrorState(null)
        }
        loginFragmentBinding.buttonRegister.setOnClickListener {
            multipleStackNavigator?.start(RegisterFragment.newInstance())
            closeKeyboard()
        }
        loginFragmentBinding.textViewForgetPassword.setOnClickListener {
            multipleStackNavigator?.start(ForgetPasswordFragment.newInstance())
            closeKeyboard()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        postEvent(BottomNavigationVisibilityEvent(true))
    }

    /**
     * Needs an attached activity and a created view, so it is called only from the click handlers
     * set up in onViewCreated.
     */
    private fun closeKeyboard(){
        val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view!!.windowToken, 0)
    }

    companion object {
        private const val BUNDLE_LOGIN_ITEM = "bundle_user_name"
        private const val BUNDLE_KEY_TAB_INDEX = "bunle_key_tab_index"
        const val TAB_INDEX_JUST_GO_BACK = -1
        fun newInstance(autoLoginEvent: AutoLoginEvent? = null, tabIndex: Int = TAB_INDEX_JUST_GO_BACK): LoginFragment {
            val loginFragment = LoginFragment()
            val bundle = Bundle()
            bundle.putParcelable(BUNDLE_LOGIN_ITEM , autoLoginEvent)
            bundle.putInt(BUNDLE_KEY_TAB_INDEX , tabIndex)
            loginFragment.arguments = bundle
            return loginFragment
        }
    }
}
