/*
 * Binds a ProductInfoView to a ProductInfoViewModel built from its real factories. It checks the
 * name, the effective price and the struck-through original price the view shows for a reduced
 * product. The product is a reflective proxy of ProductInfo that answers only getName and
 * getPricing and returns null from every other method.
 */
package com.solletix.core.views

import android.graphics.Paint
import android.view.View
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.models.catalog.products.ProductInfo
import com.solletix.core.viewmodels.PricePairViewModel
import com.solletix.core.viewmodels.ProductCoreInfoViewModel
import com.solletix.core.viewmodels.ProductInfoViewModel
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.text.NumberFormat
import com.solletix.core.library.stores.TestStoreConfiguration

@RunWith(RobolectricTestRunner::class)
class ProductInfoViewTest {

    private val configuration = TestStoreConfiguration()

    @Test
    fun theLinesShowTheNameAndTheReducedPriceBesideTheStruckFormerOne() {
        val app = RuntimeEnvironment.getApplication()
        val product = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProductInfo::class.java)) { _, method, _ ->
            when (method.name) {
                "getName" -> "Linen shirt"
                "getPricing" -> Product.Pricing(49.0, 79.0, null)
                else -> null
            }
        } as ProductInfo
        val viewModel = ProductInfoViewModel.Factory(PricePairViewModel.Factory(TestResources(app), configuration),
            ProductCoreInfoViewModel.Factory(configuration)).create(Observable.just(product))
        val view = ProductInfoView(app)

        view.bindViewModel(viewModel)

        // Expected strings use the currency format of the configuration's own locale, so they
        // match whatever locale TestStoreConfiguration has.
        val format = NumberFormat.getCurrencyInstance(configuration.magentoPriceLocale)
        assertEquals("Linen shirt", view.nameView.text.toString())
        assertEquals(format.format(49.0), view.pricePairView.effectivePriceView.text.toString())
        assertEquals(View.VISIBLE, view.pricePairView.originalPriceView.visibility)
        assertEquals(format.format(79.0), view.pricePairView.originalPriceView.text.toString())
        // STRIKE_THRU_TEXT_FLAG in the paint flags is what draws the line through the former
        // price.
        assertTrue(view.pricePairView.originalPriceView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
    }
}
