package com.zendenor.futbolverileri.util.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Observes only non-null values; nulls are skipped.
 */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, observer: Observer<T & Any>) {
    observe(owner) { value -> value?.let { observer.onChanged(it) } }
}

fun <T> observeNonNull(liveData: LiveData<T>, owner: LifecycleOwner, observer: (T & Any) -> Unit) {
    liveData.observeNonNull(owner, Observer { observer(it) })
}

/**
 * The current value; throws if none is set.
 */
fun <T> LiveData<T>.requireValue(): T = value!!

/**
 * Replaces the current value (which must be set) with block applied to it.
 */
fun <T> MutableLiveData<T>.updateWith(block: T.() -> T) {
    value = requireValue().block()
}
