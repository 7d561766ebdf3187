/*
 * Base for data-binding fragments. Dagger injects the fragment in onAttach, then onCreate builds
 * the subclass's view model from the injected factory, and onCreateView inflates the subclass's
 * layout. The order matters: viewModelFactory must be injected before onCreate reads it. viewModel
 * and binding are lateinit, so reading them before onCreate or onCreateView throws. Helpers post
 * to the default EventBus, show an OK-only dialog and expose the host activity's tab navigator.
 */
package com.zendenor.futbolverileri.base.ui

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zendenor.futbolverileri.R
import com.trendyol.medusalib.navigator.MultipleStackNavigator
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment<VM : BaseViewModel, B : ViewDataBinding> : Fragment(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // The JVM name keeps the getter apart from getViewModel(), which returns the class.
    @get:JvmName("viewModelInstance")
    lateinit var viewModel: VM

    lateinit var binding: B

    /**
     * Null when the fragment is detached, when its activity is not a BaseActivity, or before that
     * activity sets its navigator.
     */
    val multipleStackNavigator: MultipleStackNavigator?
        get() = (activity as? BaseActivity)?.multipleStackNavigator

    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): Class<VM>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(getViewModel())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Uses the view's lifecycle, not the fragment's, so bound LiveData stops updating once the
        // view is destroyed even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    fun postEvent(event: Any) {
        EventBus.getDefault().post(event)
    }

    fun showErrorDialog(message: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
