package com.zendenor.futbolverileri.util.extension

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A date string with the pattern it is written in, read with parse().
 */
class FormattedDate(val date: String, val format: String)

/**
 * An unreadable or empty date gives the epoch.
 */
fun FormattedDate.parse(): Date =
    SimpleDateFormat(format, Locale.US).parse(date, ParsePosition(0)) ?: Date(0)

fun Date.format(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)

fun Calendar.isSameDay(other: Calendar): Boolean =
    get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
        get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)
