/*
 * Robolectric tests for the store's product extensions, built on two sample products parsed from
 * JSON. The jeans sample carries a badge, a colour, care text and a chat link, and the belt sample
 * carries none of these. Each test installs an extension into a hand-built extension point whose
 * callbacks write into a real view or a plain list. It then binds or queries the extension and
 * checks what became visible. The badge and colour tests then push the belt through the same
 * subject, to check that the view hides again once the attribute is gone.
 */
package com.ralrolia.solletix.app.extensions

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreConfiguration
import com.solletix.core.extensions.ProductDescriptionExtension
import com.solletix.core.extensions.ProductDescriptionExtensionPoint
import com.solletix.core.extensions.ProductImageAnnotationsExtensionPoint
import com.solletix.core.extensions.ProductInfoViewExtensionPoint
import com.solletix.core.jsonmodels.Detailed_product
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.extensibility.ui.LinearUnitContentManipulation
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.models.catalog.products.ProductInfo
import com.solletix.core.viewmodels.HasProductAnnotationViewModel
import com.solletix.core.viewmodels.ProductAnnotationViewModel
import com.solletix.core.viewmodels.ProductCoreInfoViewModel
import com.solletix.core.viewmodels.ProductInfoViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentExtensionRequest
import com.solletix.core.viewmodels.productdescription.PDVKeyActionButtonsViewModel
import com.solletix.core.views.ProductAnnotationLayout
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DenhamProductExtensionsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val resources = TestResources(app)
    /**
     * The parser's error callback rethrows, so a sample that fails to parse fails the test while
     * the fields are set up instead of leaving a partial product.
     */
    private val parser = ProductParser(resources) { throw it }
    private val jeans: Product = parser.parse(DataCore(), JsonSamples.read("product_denham.json", Detailed_product::class.java))
    /**
     * The belt is the negative case throughout: every test expects no label, line, row or button
     * for it.
     */
    private val belt: Product = parser.parse(DataCore(), JsonSamples.read("product_fixed.json", Detailed_product::class.java))

    @Test
    fun badgeLabelShowsTheBadgeOfEachProduct() {
        val layout = ProductAnnotationLayout(app)
        val point = object : ProductImageAnnotationsExtensionPoint {
            override val viewSituation = ProductImageAnnotationsExtensionPoint.Situation.DETAIL_ITEM
            override val context: Context = app
            // Annotations go straight into the layout, so the label the extension installs is
            // child 0 and can be read back below.
            override fun addAnnotation(view: View) = layout.addView(view)
        }
        val extension = DenhamSpecialLabelExtension()
        extension.install(point)
        val label = layout.getChildAt(0) as TextView
        // Installing alone leaves the label hidden until a view model is bound.
        assertEquals(View.GONE, label.visibility)

        // A BehaviorSubject replays its current value to each new subscriber, so binding
        // immediately styles the label for the jeans without another emission.
        val products = BehaviorSubject.createDefault<ProductInfo>(jeans)
        extension.bindViewModel(object : HasProductAnnotationViewModel {
            override val productAnnotationViewModel = ProductAnnotationViewModel(products)
        })
        assertEquals(View.VISIBLE, label.visibility)
        assertEquals("Organic", label.text.toString())
        assertEquals(Color.WHITE, label.currentTextColor)
        // The background colour is read through the GradientDrawable's colour state list, whose
        // default must be rgb(0, 128, 0).
        assertEquals(Color.rgb(0, 128, 0), (label.background as GradientDrawable).color!!.defaultColor)

        // Emitting the belt on the same subject must hide the label again rather than leave the
        // jeans' badge showing.
        products.onNext(belt)
        assertEquals(View.GONE, label.visibility)
    }

    @Test
    fun colourLineShowsOnTheDetailPageOnly() {
        val container = LinearLayout(app)
        // The lines manager wraps a real LinearLayout, so the line the extension adds can be
        // looked up by its id.
        val lines = LinearUnitContentManipulation(container)
        val extension = DenhamProductInfoViewExtension()
        extension.install(object : ProductInfoViewExtensionPoint {
            override val linesManager = lines
            override val viewSituation = ProductInfoViewExtensionPoint.Situation.DETAIL_ITEM
            override val context: Context = app
        })
        val products = BehaviorSubject.createDefault<ProductInfo>(jeans)
        extension.bindViewModel(ProductInfoViewModel(ProductCoreInfoViewModel(products)))
        // The extension registers its line under the id "line_color_name"; the cast fails the test
        // if that unit is not a LinearLayout.
        val unit = lines.unitView("line_color_name") as LinearLayout
        assertEquals(View.VISIBLE, unit.visibility)
        assertEquals("Indigo", (unit.getChildAt(0) as TextView).text.toString())
        products.onNext(belt)
        assertEquals(View.GONE, unit.visibility)

        // A second extension is installed in the list-item situation with its own container, so
        // nothing from the detail case can leak into it.
        val listItem = DenhamProductInfoViewExtension()
        val listLines = LinearUnitContentManipulation(LinearLayout(app))
        listItem.install(object : ProductInfoViewExtensionPoint {
            override val linesManager = listLines
            override val viewSituation = ProductInfoViewExtensionPoint.Situation.LIST_ITEM
            override val context: Context = app
        })
        // In the list situation install adds no colour line, so the lookup returns null.
        assertNull(listLines.unitView("line_color_name"))
    }

    @Test
    fun descriptionRowsForCareAndDeliveryAttributes() {
        val extension = DenhamProductDescriptionExtension()
        // The point only supplies resources, which the extension needs to build the row's title
        // text.
        extension.install(object : ProductDescriptionExtensionPoint {
            override val resources = this@DenhamProductExtensionsTest.resources
        })
        // The delivery attribute is blank, so only the care row is made.
        assertEquals(listOf(ProductDescriptionExtension.RowDescriptionConfiguration("c_careInstructions", 2100, false, "Care instructions", "Wash cold")),
            extension.getItems(jeans, null).toList())
        // The belt has neither the care nor the delivery attribute, so no rows come back.
        assertEquals(0, extension.getItems(belt, null).size)
    }

    @Test
    fun cartTotalsLoseTheShippingLine() {
        val lines = mutableListOf("subtotal", "shipping", "discount")
        // The secondary lines manager removes from a plain list, so the test can see exactly which
        // ids install asks to drop.
        DenhamCartTotalsExtension().install(object : com.solletix.core.extensions.CartTotalsExtensionPoint {
            override val secondaryLinesManager = object : com.solletix.core.extensions.CartTotalsExtensionPoint.SecondaryLinesManager {
                override fun removeLine(id: String) {
                    lines.remove(id)
                }
            }
        })
        // Only "shipping" is removed, and the remaining lines keep their order.
        assertEquals(listOf("subtotal", "discount"), lines)
    }

    @Test
    fun chatButtonForProductsWithAChatLink() {
        // The view model collects its buttons from the extensions the store configuration returns,
        // so this checks the chat extension as the store wires it.
        val viewModel = PDVKeyActionButtonsViewModel(jeans, resources, DenhamStoreConfiguration())
        // single() fails the test unless exactly one button is offered for the jeans.
        val chat = viewModel.items.single()
        assertEquals("chat", chat.identifier)
        assertEquals("Chat with us", chat.buttonTitle)
        assertEquals(com.ralrolia.solletix.app.R.drawable.chat_kab, chat.iconResId)
        // The test observer subscribes before the click so that the navigation request it triggers
        // is captured.
        val requests = viewModel.navigationRequests().test()
        viewModel.onItemClicked(chat)
        // Clicking the chat button emits a single content-extension request whose URL is the
        // product's chat link.
        assertEquals("https://chat.example/jeans", (requests.values().single() as ContentExtensionRequest).url)

        assertEquals(0, PDVKeyActionButtonsViewModel(belt, resources, DenhamStoreConfiguration()).items.size)
        val uninstalled = DenhamKeyActionButtonExtension()
        // With no extension point installed, getItems returns no buttons instead of failing.
        uninstalled.install(null)
        assertEquals(0, uninstalled.getItems().size)
    }
}
