/*
 * Sets up the app process: it wraps the base context for in-app language switching and installs
 * MultiDex, builds the Dagger component, then starts analytics, purchases, push notifications and
 * a remote-config fetch. The two injected fields are filled inside super.onCreate(), so every
 * start-up step that uses them must run after that call.
 */
package com.zendenor.futbolverileri

import android.content.Context
import androidx.multidex.MultiDex
import com.akexorcist.localizationactivity.core.LocalizationApplicationDelegate
import com.zendenor.futbolverileri.di.component.DaggerApplicationComponent
import com.zendenor.futbolverileri.util.notification.OneSignalNotificationHandler
import com.flurry.android.FlurryAgent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.onesignal.OneSignal
import com.revenuecat.purchases.Purchases
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import java.util.Locale
import javax.inject.Inject

class App : DaggerApplication() {

    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var oneSignalNotificationHandler: OneSignalNotificationHandler

    private val localizationDelegate = LocalizationApplicationDelegate()

    override fun attachBaseContext(base: Context) {

        // Seeds the delegate with the device locale, so it has a language to fall back on when
        // none has been chosen; this has to happen before the delegate wraps the context.
        localizationDelegate.setDefaultLanguage(base, Locale.getDefault())
        super.attachBaseContext(localizationDelegate.attachBaseContext(base))

        // Runs after super.attachBaseContext because MultiDex needs the attached base context.
        MultiDex.install(this)
    }

    override fun applicationInjector(): AndroidInjector<out App> {
        // Dagger injects this App's @Inject fields through the component created here.
        return DaggerApplicationComponent.builder().create(this)
    }

    override fun onCreate() {
        // DaggerApplication performs injection here, so firebaseRemoteConfig and
        // oneSignalNotificationHandler are only usable after this line.
        super.onCreate()
        initFlurry()
        initRevenueCat()
        initOneSignal()
        fetchAndActivateConfigs()
    }

    private fun initOneSignal() {
        // Shows pushes as notifications even while the app is in the foreground, and sends taps to
        // the injected handler.
        OneSignal.startInit(this)
            .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
            .setNotificationOpenedHandler(oneSignalNotificationHandler)
            .unsubscribeWhenNotificationsAreDisabled(true)
            .init()
    }

    private fun fetchAndActivateConfigs() {
        // The returned task is not observed, so fetched values take effect whenever it finishes,
        // not before onCreate returns.
        firebaseRemoteConfig.fetchAndActivate()
    }

    private fun initRevenueCat() {
        // Turned off before configure so the SDK logs nothing from its first call.
        Purchases.debugLogsEnabled = false

        Purchases.configure(
            this,
            "YOUR_REVENUECAT_API_KEY"
        )
    }

    private fun initFlurry() {
        FlurryAgent.Builder()
            .withLogEnabled(true)
            .build(this, "YOUR_FLURRY_API_KEY")
    }
}
