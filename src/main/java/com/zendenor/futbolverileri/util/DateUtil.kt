/*
 * Reparses server timestamps into a display date or time.
 */
package com.zendenor.futbolverileri.util

import com.zendenor.futbolverileri.util.extension.format
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Formats the backend's date strings ("yyyy-MM-dd'T'HH:mm:ss"). An unreadable date gives "".
 */
class DateUtil {

    fun getFormattedDate(date: String): String = reformat(date, "dd.MM.yyyy")

    fun getFormattedTime(date: String): String = reformat(date, "HH:mm")

    private fun reformat(date: String, pattern: String): String =
        SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US).parse(date, ParsePosition(0))?.format(pattern).orEmpty()

    private companion object {
        const val SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    }
}
