/*
 * Inflates the store availability and store header rows, binds them to view models built directly,
 * and checks the texts, visibilities, theming style classes and tap actions they produce. The
 * injected helper fills the members dependency injection would normally set, resources and the
 * theming engine, through the generated members injector; every view model passes through it
 * before binding. storeAvailability builds one store with a fixed address and an availability
 * whose flag and quantity the tests vary.
 */
package com.solletix.core.views

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreTheme
import com.solletix.core.R
import com.solletix.core.jsonmodels.Address
import com.solletix.core.library.resources.AndroidResources
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.models.storelocator.Availability
import com.solletix.core.models.storelocator.Store
import com.solletix.core.models.storelocator.StoreAvailability
import com.solletix.core.viewmodels.StoreAvailabilityItemViewModel
import com.solletix.core.viewmodels.StoreHeaderItemViewModel
import com.solletix.core.viewmodels.StoreListItemViewModel
import com.solletix.core.viewmodels.StoreListItemViewModel_MembersInjector
import com.solletix.core.viewmodels.navigation.StoreListViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreListRowsTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * A FrameLayout set as the activity's content serves as the parent for inflating rows; the
     * first test also adds its row to it.
     */
    private val parent = FrameLayout(activity).also { activity.setContentView(it) }

    private fun <T : StoreListItemViewModel> injected(vm: T): T {
        StoreListItemViewModel_MembersInjector.injectResources(vm, AndroidResources(activity, DenhamStoreTheme(activity.resources.displayMetrics, activity)))
        StoreListItemViewModel_MembersInjector.injectThemingEngine(vm, ThemingEngine())
        return vm
    }

    private fun storeAvailability(qty: Int, available: Boolean = true): StoreAvailability {
        // The address fields are rendered as street and house number, a comma, then postal code
        // and city, as the address assertion shows.
        val address = Address().apply { street = "Damrak"; house_number = "1"; postal_code = "1012"; city = "Amsterdam" }
        val store = Store(Store.Id("s1"), "Amsterdam Centre", address, null, null, null, true, null, emptyList())
        return StoreAvailability(StoreAvailability.Id("a1"), Availability("a1", available, qty, 1, 1), store)
    }

    @Test
    fun availabilityRowShowsTheStoreAndRelaysTapsAndBuyNow() {
        val vm = injected(StoreAvailabilityItemViewModel(storeAvailability(qty = 3), distance = "1.2 km",
            isOpen = false, opensAt = "10:00", useNumericAvailability = true, pickupOffered = true, buyNowOffered = true))
        val view = StoreAvailabilityItemView.newInstance(activity.layoutInflater, parent)
        parent.addView(view)
        val taps = vm.taps.test()
        view.bindViewModel(vm)

        assertEquals("Amsterdam Centre", view.storeName!!.text.toString())
        assertEquals("Damrak 1, 1012 Amsterdam", view.address!!.text.toString())
        assertEquals("1.2 km", view.distance!!.text.toString())
        assertEquals("Closed", view.opening!!.text.toString())
        assertEquals("Opens at 10:00", view.opensAt!!.text.toString())
        assertEquals(View.VISIBLE, view.opensAt!!.visibility)
        val status = view.findViewById<android.widget.TextView>(R.id.availability_status_text)!!
        assertEquals("3 items available", status.text.toString())
        assertTrue(ThemingUtils.getStyleClasses(status)!!.contains("store_availability_item_low_on_stock_label"))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.store_pickup_text)!!.visibility)

        val now = SystemClock.uptimeMillis()
        // A down and an up at the same point 100 ms apart form a tap on the row, giving
        // ITEM_SELECTED; the buy now button gives SUBITEM_SELECTED.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 1f, 1f, 0))
        view.findViewById<View>(R.id.store_availability_item__btn__buy_now)!!.performClick()
        taps.assertValues(StoreListItemViewModel.TapAction.ITEM_SELECTED, StoreListItemViewModel.TapAction.SUBITEM_SELECTED)
    }

    @Test
    fun unavailableStoreHidesPickupAndBuyNow() {
        // Pickup and buy now are offered, yet an unavailable store with zero stock hides both.
        // With no distance given, the distance view is hidden too.
        val vm = injected(StoreAvailabilityItemViewModel(storeAvailability(qty = 0, available = false),
            pickupOffered = true, buyNowOffered = true))
        val view = StoreAvailabilityItemView.newInstance(activity.layoutInflater, parent)
        view.bindViewModel(vm)

        assertEquals(View.GONE, view.distance!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.store_pickup_text)!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.store_availability_item__btn__buy_now)!!.visibility)
    }

    @Test
    fun headerRowShowsItsTitleAsH2() {
        // The header's title gets the h2 style class, which ThemingUtils.getStyleClasses reads
        // back from the view.
        val vm = injected(StoreHeaderItemViewModel("Stores nearby", StoreListViewModel.Section.NEARBY_STORES))
        val view = StoreHeaderItemView.newInstance(activity.layoutInflater, parent)
        view.bindViewModel(vm)

        assertEquals("Stores nearby", view.headerTitle!!.text.toString())
        assertTrue(ThemingUtils.getStyleClasses(view.headerTitle!!)!!.contains("h2"))
    }
}
