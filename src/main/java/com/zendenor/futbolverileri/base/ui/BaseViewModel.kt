/*
 * Holds screen-wide loading, empty and error states as LiveData that only the view model can
 * change. Fragments observe the read-only views. The setters assign value, so they must run on the
 * main thread.
 */
package com.zendenor.futbolverileri.base.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

    private val _loadingStateLiveData = MutableLiveData<Boolean>()
    val loadingStateLiveData: LiveData<Boolean> = _loadingStateLiveData

    private val _emptyStateLiveData = MutableLiveData<Boolean>()
    val emptyStateLiveData: LiveData<Boolean> = _emptyStateLiveData

    private val _errorLiveData = MutableLiveData<String?>()
    val errorLiveData: LiveData<String?> = _errorLiveData

    fun setLoadingState() {
        _loadingStateLiveData.value = true
    }

    fun setNotLoadingState() {
        _loadingStateLiveData.value = false
    }

    fun setEmptyState() {
        _emptyStateLiveData.value = true
    }

    fun setNotEmptyState() {
        _emptyStateLiveData.value = false
    }

    /**
     * A null message is delivered to observers as well, which lets a screen clear an earlier
     * error.
     */
    fun setErrorState(message: String?) {
        _errorLiveData.value = message
    }

    /**
     * A null or empty collection gives true; any element gives false.
     */
    fun setEmptyStateIfDataEmpty(data: Collection<*>?) {
        _emptyStateLiveData.value = data.isNullOrEmpty()
    }
}
