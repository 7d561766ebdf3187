/*
 * Context helpers that start implicit intents for browsing, mailing and sharing text, plus a long
 * toast.
 */
package com.zendenor.futbolverileri.util.extension

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

fun Context.openBrowser(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

fun Context.openMailProvider(email: String) {
    // ACTION_SENDTO with a mailto: URI limits the choice to mail apps.
    startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
}

fun Context.openTextShareIntent(subject: String, text: String) {
    val intent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, subject)
        .putExtra(Intent.EXTRA_TEXT, text)
    // The chooser, titled with the subject, asks the user for the target app each time.
    startActivity(Intent.createChooser(intent, subject))
}

fun Context.showLongToastMessage(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}
