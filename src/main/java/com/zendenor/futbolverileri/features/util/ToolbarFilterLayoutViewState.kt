/*
 * Holds the on/off state of the toolbar's filter and sort toggles and turns each flag into a
 * resource the layout can bind. Each getter reads one flag and resolves it through the passed
 * Context. When the flag is set it returns a highlight color, otherwise white. The market-match
 * flag instead picks between a selected and a plain filter icon. Because this is a data class with
 * only vals, a toggle change needs a new instance, for example one made with copy().
 */
package com.zendenor.futbolverileri.features.util

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.zendenor.futbolverileri.R

data class ToolbarFilterLayoutViewState(
    val isDataShowingWithStatistics: Boolean = false,
    val isShowingOnlyLiveMatch: Boolean = false,
    val isImageViewSortSelected: Boolean = false,
    val leagueFilterSelected: Boolean = false,
    val isShowingOnlyMarketMatch : Boolean = false,
    val isShowingOnlyFavoriteMatch : Boolean = false,
){
    fun getImageViewStatisticsTintColor(context : Context) : Int {
        return if (isDataShowingWithStatistics)
            ContextCompat.getColor(context, R.color.color_orange_yellow)
        else
            ContextCompat.getColor(context, R.color.color_white)
    }

    fun getIimageViewLiveMatches(context : Context) : Int {
        return if (isShowingOnlyLiveMatch)
            ContextCompat.getColor(context, R.color.color_orange_yellow)
        else
            ContextCompat.getColor(context, R.color.color_white)
    }

    fun getImageViewSortTintColor(context : Context) : Int {
        return if (isImageViewSortSelected)
            ContextCompat.getColor(context, R.color.color_orange_yellow)
        else
            ContextCompat.getColor(context, R.color.color_white)
    }

    /**
     * Unlike the other selected states, this one highlights with sunflower yellow rather than
     * orange yellow.
     */
    fun getLeagueFilterColor(context : Context) : Int {
        return if (leagueFilterSelected)
            ContextCompat.getColor(context, R.color.color_sunflower_yellow)
        else
            ContextCompat.getColor(context, R.color.color_white)
    }

    fun getImageViewFavoriteColor(context : Context) : Int {
        return if (isShowingOnlyFavoriteMatch)
            ContextCompat.getColor(context, R.color.color_orange_yellow)
        else
            ContextCompat.getColor(context, R.color.color_white)
    }

    /**
     * The return type is nullable because ContextCompat.getDrawable can return null.
     */
    fun getIddaaSource(context : Context) : Drawable? {
        return if (isShowingOnlyMarketMatch)
            ContextCompat.getDrawable(context, R.drawable.ic_filter_bet_selected)
        else
            ContextCompat.getDrawable(context, R.drawable.ic_filter_bet)
    }

}
