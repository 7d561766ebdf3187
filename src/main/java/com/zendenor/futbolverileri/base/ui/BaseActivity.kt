package com.zendenor.futbolverileri.base.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zendenor.futbolverileri.common.data.local.OneSignalLocalDataSource
import com.zendenor.futbolverileri.util.LogoUtil
import com.trendyol.medusalib.navigator.MultipleStackNavigator

open class BaseActivity : AppCompatActivity() {

    /**
     * Set by the activity that hosts the tab navigation; BaseFragment reads it from its activity.
     */
    var multipleStackNavigator: MultipleStackNavigator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Before super.onCreate, so fragments restored there already find both set up.
        LogoUtil.init(this)
        OneSignalLocalDataSource.init(this)
        super.onCreate(savedInstanceState)
    }
}
