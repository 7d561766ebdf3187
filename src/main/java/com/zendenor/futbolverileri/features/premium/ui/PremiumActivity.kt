/*
 * Shows the monthly subscription offer and lets the user buy it through the RevenueCat Purchases
 * shared instance. onCreate wires up the view model and calls getProducts. The
 * makePurchaseLiveData observer then stores the offer's SkuDetails in product and fills the button
 * and info texts with the offer's price. A tap on subscribe passes that stored product to
 * purchaseProduct. On success the subscription state is set and the screen closes. A failure the
 * user did not cancel shows a toast and opens MainActivity.
 */
package com.zendenor.futbolverileri.features.premium.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseActivity
import com.zendenor.futbolverileri.databinding.ActivityPremiumBinding
import com.zendenor.futbolverileri.features.main.MainActivity
import com.revenuecat.purchases.PurchaserInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.MakePurchaseListener
import dagger.android.AndroidInjection
import kotlinx.coroutines.launch
import javax.inject.Inject

class PremiumActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: PremiumViewModel
    private lateinit var binding: ActivityPremiumBinding
    /**
     * Stays null until the first offer is emitted, and tapping subscribe before then does nothing.
     */
    private var product: SkuDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        //Sets dependency injection
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_premium)
        // The provider is scoped to this activity, so the view model and its LiveData survive
        // configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PremiumViewModel::class.java)

        viewModel.getProducts()
        setUpViewModel()

        binding.buttonSubscribe.setOnClickListener {
            makePurchase()
        }

        binding.backButton.setOnClickListener {
            onBackPressed()
        }
    }

    private fun setUpViewModel() {
        // Bound to this activity's lifecycle, so it runs only while the screen is active, and each
        // emission replaces product with that offer's SkuDetails.
        viewModel.makePurchaseLiveData.observe(this) { _product ->
            product = _product.product
            //Sets price to offer text
            binding.buttonSubscribe.text = getString(R.string.premium_monthly, _product.priceText)
            binding.infoTextView.text =
                getString(R.string.seven_day_free_premium_info, _product.priceText)
        }
        viewModel.getProducts()
    }

    // Make subscription transaction
    private fun makePurchase() {
        product?.also {
            // Starts the store purchase flow with this activity, and the result comes back in the
            // listener below.
            Purchases.sharedInstance.purchaseProduct(this, it, object : MakePurchaseListener {
                //On success
                override fun onCompleted(purchase: Purchase, purchaserInfo: PurchaserInfo) {
                    // Change tips subscription state to active
                    viewModel.viewModelScope.launch {
                        // Runs in the view model's scope instead of blocking the callback, which
                        // then goes on to show the toast and finish.
                        viewModel.setTipsSubscriptionState(true)
                    }
                    //Display successful payment message
                    Toast.makeText(
                        this@PremiumActivity,
                        getString(R.string.successful),
                        Toast.LENGTH_LONG
                    )
                        .show()
                    // Closes the premium screen and returns to whatever was beneath it.
                    finish()
                }

                //On error
                override fun onError(error: PurchasesError, userCancelled: Boolean) {
                    //if user is not cancel the purchase
                    if (!userCancelled) {
                        // A cancelled purchase gets no message and leaves the user on this screen.
                        Toast.makeText(
                            this@PremiumActivity,
                            getString(R.string.try_again_please),
                            Toast.LENGTH_LONG
                        )
                            .show()
                        val menuIntent =
                            Intent(this@PremiumActivity, MainActivity::class.java)
                        // This activity is not finished here, so it stays on the back stack under
                        // MainActivity.
                        startActivity(menuIntent)
                    }
                }

            })
        }

    }

}
