package com.zendenor.futbolverileri.util.extension

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout

/**
 * Inflates a data-bound row for this parent without attaching it; the binding type is inferred or
 * given explicitly.
 */
infix fun <T : ViewDataBinding> ViewGroup.inflate(@LayoutRes layoutId: Int): T =
    DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, this, false)

fun RecyclerView.addDefaultDivider() {
    addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
}

fun TabLayout.onTabSelected(block: (TabLayout.Tab?) -> Unit) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) = block(tab)

        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
    })
}

/**
 * Style is Typeface.BOLD, NORMAL, etc.; the current font family is kept.
 */
fun TextView.updateFontStyle(style: Int) {
    typeface = Typeface.create(typeface, style)
}
