/*
 * Drives CartFragment inside a Robolectric activity, using a cart from CartViewModelTest's
 * fixtures. The fixture's fake server answers the cart endpoint, and a red shirt is added to the
 * cart. overrideComponent then injects the real graph into the fragment and replaces its cart
 * factory with one that returns that cart. The test checks that the list is visible, that removing
 * a line and pressing the snackbar action restore the line count, and that the checkout button
 * emits one web checkout request.
 */
package com.solletix.core.fragments

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.R as MaterialR
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.util.overrideComponent
import com.solletix.core.viewmodels.cart.CartViewModelTest
import com.solletix.core.viewmodels.cart.ProductCartItemViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.WebCheckoutNavigationRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CartFragmentTest {

    @Test
    fun theCartScreenShowsTheLinesRemovesWithUndoAndStartsTheCheckout() {
        val fixture = CartViewModelTest()
        // The server keeps the user's lines and adds none of its own
        fixture.answers["/v4/cart"] = 200 to """{"id": "cart-9", "items": [], "vouchers": []}"""
        val cart = fixture.coordinators.createDefault()
        cart.addProduct(fixture.redShirt(), null)
        val real = SolletixApplication.getComponent()
        overrideComponent {
            if (it is CartFragment) {
                real.inject(it)
                // This runs after real.inject, so the real graph does not overwrite the
                // replacement factory.
                CartFragment_MembersInjector.injectCartFactory(it, fixture.cartFactory(cart))
            }
            // The lambda returns true only for CartFragment instances.
            it is CartFragment
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = CartFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs the work posted to the main thread, so the view model is attached and the list
        // bound before anything is read.
        shadowOf(Looper.getMainLooper()).idle()
        // get() requires the Optional to already hold the view model at this point.
        val viewModel = fragment.fragmentViewModel.blockingFirst().get()
        // Subscribes before any click, so the checkout request is captured.
        val requests = viewModel.navigationRequests().test()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cart_recycler_view).visibility)
        // Removing a line takes it out at once; the snackbar's undo puts it back
        val lines = viewModel.objectCount
        (viewModel.getObject(0) as ProductCartItemViewModel).onRemoveClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(lines - 1, viewModel.objectCount)
        // The snackbar's action button is found by the Material library's id.
        activity.findViewById<TextView>(MaterialR.id.snackbar_action).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(lines, viewModel.objectCount)

        activity.findViewById<View>(R.id.cart_checkout_button).performClick()
        // single() also proves that removing and restoring the line emitted no navigation request.
        assertTrue(requests.values().single() is WebCheckoutNavigationRequest)
    }
}
