/*
 * Binding adapters that let layout XML attributes drive Glide image loading, view visibility,
 * RecyclerView setup and a rounded progress bar. Data binding calls each function with the target
 * view and the bound value whenever that value changes. None keeps state between calls, so each
 * result depends only on the current arguments.
 */
package com.zendenor.futbolverileri.features.util

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.bumptech.glide.Glide

@BindingAdapter("url")
fun ImageView.url(url: String?) {
    // A null or empty url leaves the view untouched, so any image it already shows stays.
    url?.let {
        if (url.isNotEmpty()) {
            Glide.with(this.context)
                .load(url)
                .into(this)
        }
    }
}

/**
 * With requireAll false, either attribute may be left out of the layout and then arrives as null.
 * A non-empty remote URL always wins over the local drawable.
 */
@BindingAdapter(value = ["remoteSource","localSource"],requireAll = false)
fun urlOrDrawable(imageView: ImageView, remoteSource : String?, localSource : Drawable?){
    if (!remoteSource.isNullOrEmpty()) {
        Glide.with(imageView.context)
            .load(remoteSource)
            .into(imageView)
    }else{
        Glide.with(imageView.context)
            .load(localSource)
            .into(imageView)
    }
}

@BindingAdapter("isVisible")
fun isVisibleOrGone(view: View, isVisible: Boolean) {
    // GONE removes the view from layout, whereas the two adapters below use INVISIBLE, which keeps
    // its space.
    view.visibility =
        if (isVisible) View.VISIBLE
        else View.GONE
}

@BindingAdapter("isVisibleOrInvisible")
fun isVisibleOrInVisible(view: View, isVisible: Boolean) {
    view.visibility =
        if (isVisible) View.VISIBLE
        else View.INVISIBLE
}

@BindingAdapter("isVisibleOrInvisibleV2")
fun isVisibleOrInVisibleV2(view: View, isVisible: Boolean) {
    view.visibility =
        if (isVisible) View.VISIBLE
        else View.INVISIBLE
}

@BindingAdapter("hasFixedSize")
fun RecyclerView.hasFixedSize(hasFixedSize: Boolean) {
    this.setHasFixedSize(hasFixedSize)
}

@BindingAdapter("verticalDivider")
fun RecyclerView.verticalDivider(verticalDivider: Drawable) {
    // VERTICAL orientation draws the given drawable as a line between stacked rows.
    val dividerItemDecoration = DividerItemDecoration(this.context,DividerItemDecoration.VERTICAL).apply {
        setDrawable(verticalDivider)
    }
    this.addItemDecoration(dividerItemDecoration)
}

/**
 * The Double is narrowed to Float, so 42.5 becomes 42.5f.
 */
@BindingAdapter("percent")
fun RoundCornerProgressBar.percent(percent : Double) { setProgress(percent.toFloat()) }
