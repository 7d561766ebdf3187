/*
 * Null-to-default and negation helpers for Int and Boolean.
 */
package com.zendenor.futbolverileri.util.extension

fun Int?.orZero(): Int = this ?: 0

fun Boolean?.orFalse(): Boolean = this ?: false

fun Boolean.reverse(): Boolean = !this
