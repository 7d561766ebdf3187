/*
 * Turns one forum message and its row position into values the item layout binds to. Username and
 * message pass straight through, the date and time are joined through a string resource, and the
 * background follows row parity.
 */
package com.zendenor.futbolverileri.features.forum.ui.adapter

import android.content.Context

import androidx.core.content.ContextCompat

import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.common.data.remote.response.ForumContent
import com.zendenor.futbolverileri.util.DateUtil

data class ForumMessageItemViewState(
    private val forumContent: ForumContent,
    private val position: Int
) {

    private val dateUtil = DateUtil()

    val username get() = forumContent.username

    val message get() = forumContent.message

    /**
     * Requires createdDate to be non-null; the double-bang unwrap throws when binding a message
     * that has no created date.
     */
    fun getDate(context: Context) =
        context.getString(
            R.string.space_separatrix,
            dateUtil.getFormattedDate(forumContent.createdDate!!),
            dateUtil.getFormattedTime(forumContent.createdDate!!)
        )

    // Even and odd rows get alternating backgrounds
    fun getBackgroundColor(context: Context): Int? =
        if (position % 2 == 0) {
            // Parity decides the colour: position 3 gives 3 % 2 == 1 and so white, while position
            // 4 gives 0 and so transparent.
            ContextCompat.getColor(context, android.R.color.transparent)
        } else {
            ContextCompat.getColor(context, android.R.color.white)
        }
}
