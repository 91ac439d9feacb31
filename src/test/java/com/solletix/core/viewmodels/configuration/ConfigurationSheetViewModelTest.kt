/*
 * Drives the configuration sheet of a variable shirt through a whole buy flow. The sheet is built
 * from nested factories, bound to a Robolectric ViewPager and tab layout, and then each of its
 * pages is bound to its own click subject. Picking a colour on the first page and advancing a
 * TestScheduler by the sheet's delay moves the current item to the second page with animation.
 * Picking size S there emits one close event and leaves the shared configurator resolved to the
 * red S variant. Nothing delayed happens until the test advances the scheduler, so each click is
 * followed by an explicit advance.
 */
package com.solletix.core.viewmodels.configuration

import android.view.ContextThemeWrapper
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.solletix.core.adapters.ConfigurationPagerAdapter
import com.solletix.core.jsonmodels.Detailed_product
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.models.catalog.products.ProductPair
import com.solletix.core.models.catalog.products.VariableProduct
import com.solletix.core.repositories.TestApi
import com.solletix.core.viewmodels.VariableProductConfigurator
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage
import com.solletix.core.viewmodels.detail.BuyProductEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.TestScheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.bumptech.glide.Glide
import com.solletix.core.library.api.ImageService
import com.solletix.core.viewmodels.PricePairViewModel
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ConfigurationSheetViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    private val core = DataCore()
    private val resources = TestResources(app)
    /**
     * The error handler rethrows, so any parsing failure fails the test instead of being
     * swallowed.
     */
    private val parser = ProductParser(resources) { throw it }
    private val shirt = parser.parse(core, JsonSamples.read("product_variable.json", Detailed_product::class.java)) as VariableProduct
    /**
     * The JSON given to the test API marks the red S and blue M ids available and red M not; the
     * final assertion expects the red S id.
     */
    private val api = TestApi(
        """[{"id": "shirt-red-s", "available": true}, {"id": "shirt-red-m", "available": false}, {"id": "shirt-blue-m", "available": true}]""")
    private val storage = LastSelectedSizeStorage(api.preferences, api.configuration, api.storefrontApiController) { throw it }
    /**
     * This configurator is the state the sheet writes into, and the last assertion reads the
     * resulting product back from it.
     */
    private val configurator = VariableProductConfigurator(core, api.productRepository(core, parser), ProductPair(Observable.just<DetailedProduct>(shirt)), null,
        storage, api.storefrontApiController) { throw it }

    @Test
    fun choosingEachItemInTheBuyFlowMovesOnAndClosesTheSheet() {
        // The sheet's delayed steps are tied to this scheduler, so the test decides exactly when
        // they fire by calling advanceTimeBy.
        val scheduler = TestScheduler()
        val pages = ConfigurationSheetPageViewModel.Factory({ ConfigurableItemOptionViewModel.Factory(app, resources,
            ImageService(Glide.get(app), resources, api.configuration) { throw it }, api.configuration,
            PricePairViewModel.Factory(resources, api.configuration), api.storefrontApiController, storage) }, resources, api.storefrontApiController, storage)
        // The sheet is created from an open-sheet event at item 0, so it starts on the colour
        // page.
        val sheet = ConfigurationSheetViewModel.Factory({ pages }, scheduler)
            .create(configurator, BuyProductEvent.OpenConfigurationSheetEvent(0, true), null, false)
        // ViewPager and TabLayout are inflated with a Material Components theme, which TabLayout
        // requires in its context.
        val context = ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val pager = ViewPager(context)
        val adapter = ConfigurationPagerAdapter(sheet)
        pager.adapter = adapter
        // Feeds the visible page index to bind; it starts at 0, and the test pushes 1 itself
        // before the size click instead of swiping the pager.
        val visiblePage = BehaviorSubject.createDefault(0)
        // Both observers subscribe before bind so they record every emission from the start.
        val currentIndex = sheet.currentItemIndex.test()
        val closes = sheet.onCloseDuringBuyFlow().test()
        sheet.bind(pager, visiblePage, adapter, TabLayout(context))

        assertEquals(listOf("Choose Colour", "Choose Size"), (0 until sheet.objectCount).map { sheet.getObject(it).title })
        assertEquals(2, adapter.count)

        val colourClicks = PublishSubject.create<Int>()
        val colourPage = sheet.getObject(0)
        colourPage.bind(colourClicks, Observable.never())
        assertEquals(listOf("Red", "Blue"), (0 until colourPage.objectCount).map { colourPage.getObject(it).name })
        // Index 0 is Red, as the assertion above shows.
        colourClicks.onNext(0)
        // Advancing by exactly the sheet's delay is enough for the colour click to move the sheet
        // on.
        scheduler.advanceTimeBy(ConfigurationSheetViewModel.CONF_EVENT_TO_ACTION_DELAY.toLong(), TimeUnit.MILLISECONDS)
        assertEquals(1, currentIndex.values().last().value)
        assertTrue(currentIndex.values().last().animated)

        visiblePage.onNext(1)
        val sizeClicks = PublishSubject.create<Int>()
        val sizePage = sheet.getObject(1)
        sizePage.bind(sizeClicks, Observable.never())
        // The option is found by its id S rather than by a fixed index, so the order of sizes on
        // the page does not matter here.
        sizeClicks.onNext((0 until sizePage.objectCount).first { sizePage.getObject(it).option.id == "S" })
        scheduler.advanceTimeBy(ConfigurationSheetViewModel.CONF_EVENT_TO_ACTION_DELAY.toLong(), TimeUnit.MILLISECONDS)
        // Exactly one close event, carrying true, once the last item is chosen.
        assertEquals(listOf(true), closes.values())
        // Colour Red plus size S now resolves to the shirt-red-s variant.
        assertEquals("shirt-red-s", configurator.actionableProduct.blockingFirst().get().effectiveProduct.id)
    }
}
