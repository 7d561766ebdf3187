// Stand-in for the LocalizationActivity library's application delegate: it sets the default
// locale and hands back a context configured for it.
package com.akexorcist.localizationactivity.core

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

class LocalizationApplicationDelegate {

    private var locale: Locale = Locale.getDefault()

    fun setDefaultLanguage(context: Context, locale: Locale) {
        this.locale = locale
    }

    fun attachBaseContext(context: Context): Context {
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
