/*
 * Binds a CartTotalsApproachingPromotionView to its view model and checks the banner. It stays
 * hidden until a free shipping promotion with an amount left arrives, then shows that amount in
 * the store's price locale. It dims while the cart is not up to date and hides again once nothing
 * is left. The main looper is advanced by hand after each change so that delayed view updates take
 * effect before the asserts.
 */
package com.solletix.core.views

import android.os.Looper
import android.view.View
import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreTheme
import com.solletix.core.library.resources.AndroidResources
import com.solletix.core.library.room.entities.cart.ApproachingCartPromotion
import com.solletix.core.library.room.entities.cart.Condition
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.viewmodels.cart.CartTotalsApproachingPromotionViewModel
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CartTotalsApproachingPromotionViewTest {

    private val app = RuntimeEnvironment.getApplication()

    private val configuration = object : StoreConfiguration(BuildType.RELEASE) {
        override fun getMerchantIdentifier() = "test"
        override fun getVersionName() = "1"
        override fun getEffectiveApiEndpoint() = "https://api.example/"
        override fun getAppDisplayName() = "Test"
        // The Dutch locale formats 12.95 as € 12,95 with a non-breaking space, which the assertion
        // turns into a plain space.
        override fun getMagentoPriceLocale(): Locale = Locale("nl", "NL")
    }

    private fun freeShipping(remaining: Double?) = ApproachingCartPromotion("free_shipping", Condition("grand_total", remaining))

    @Test
    fun bannerShowsTheAmountLeftForFreeShippingAndDimsWhileUpdating() {
        val promotions = BehaviorSubject.create<List<ApproachingCartPromotion>>()
        val upToDate = BehaviorSubject.createDefault(true)
        // Store configuration and resources are set right after construction, before the view
        // binds.
        val viewModel = CartTotalsApproachingPromotionViewModel(promotions, upToDate).apply {
            storeConfiguration = configuration
            resources = AndroidResources(app, DenhamStoreTheme(app.resources.displayMetrics, app))
        }
        val view = CartTotalsApproachingPromotionView(app)
        view.bindViewModel(viewModel)
        assertEquals(View.GONE, view.visibility)
        assertEquals(1f, view.textView.alpha)

        // The discount promotion is ignored; only free_shipping supplies the amount shown.
        promotions.onNext(listOf(ApproachingCartPromotion("discount", Condition("grand_total", 5.0)), freeShipping(12.95)))
        shadowOf(Looper.getMainLooper()).idleFor(700, TimeUnit.MILLISECONDS)
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("Spend € 12,95 more for free shipping", view.textView.text.toString().replace('\u00a0', ' '))

        upToDate.onNext(false)
        shadowOf(Looper.getMainLooper()).idleFor(1100, TimeUnit.MILLISECONDS)
        // While the cart is not up to date, the text fades to alpha 0.1.
        assertEquals(0.1f, view.textView.alpha, 0.001f)

        // A remaining amount of zero hides the banner.
        promotions.onNext(listOf(freeShipping(0.0)))
        shadowOf(Looper.getMainLooper()).idleFor(700, TimeUnit.MILLISECONDS)
        assertEquals(View.GONE, view.visibility)
    }
}
