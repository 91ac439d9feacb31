/*
 * Checks how a price pair turns a pricing value into display strings formatted with the store's
 * currency locale. When the first price is below the second, both are shown and the price counts
 * as reduced. Two zero prices show "Free" and no original price.
 */
package com.solletix.core.viewmodels

import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.models.catalog.products.Product
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.NumberFormat
import com.solletix.core.library.stores.TestStoreConfiguration

@RunWith(RobolectricTestRunner::class)
class PricePairViewModelTest {

    private val configuration = TestStoreConfiguration()
    private val factory = PricePairViewModel.Factory(TestResources(RuntimeEnvironment.getApplication()), configuration)
    /**
     * Expected strings come from the currency format of the configuration's price locale, so they
     * match the view model whatever the device locale is.
     */
    private val format = NumberFormat.getCurrencyInstance(configuration.magentoPriceLocale)

    @Test
    fun aReducedPriceShowsTheFormerPriceBesideIt() {
        // Going by the assertions, the first value acts as the effective price and the second as
        // the original price.
        val pair = factory.create(Observable.just(Product.Pricing(19.95, 29.95, null)))

        assertEquals(format.format(19.95), pair.effectivePrice().blockingFirst())
        assertEquals(format.format(29.95), pair.originalPrice().blockingFirst().get())
        assertTrue(pair.isReduced().blockingFirst())
    }

    @Test
    fun aPriceThatIsNotBelowTheFormerOneShowsAloneAndZeroIsFree() {
        val pair = factory.create(Observable.just(Product.Pricing(0.0, 0.0, null)))

        assertEquals("Free", pair.effectivePrice().blockingFirst())
        // When the prices are equal, no original price is present.
        assertFalse(pair.originalPrice().blockingFirst().isPresent)
    }
}
