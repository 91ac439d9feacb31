/*
 * Wraps a stub DescriptionProductListFragmentViewModel in PDVDescriptionProductListItem and checks
 * the row's view model, sort hint, title and visibility. It also checks that navigation requests
 * from the list come out of the item's view model. The stub's subjects stand in for the fragment's
 * streams, so the test can push values and see the effect right away.
 */
package com.solletix.core.library.productdetail.description

import android.view.View
import androidx.fragment.app.Fragment
import com.solletix.core.viewmodels.DescriptionProductListFragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.HomeRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.views.productdescription.PDVDescriptionProductListViewable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PDVDescriptionProductListItemTest {

    /** A related-products list as the product page's fragment gives it. */
    private class RelatedList : DescriptionProductListFragmentViewModel {
        val hasProducts = BehaviorSubject.createDefault(false)
        val taps = PublishSubject.create<NavigationRequest>()
        override fun hasProducts(): Observable<Boolean> = hasProducts
        override fun navigationRequests(): Observable<NavigationRequest> = taps
        override fun onCreate(fragment: Fragment, savedInstanceState: android.os.Bundle?) {}
    }

    @Test
    fun productListRowShowsItsTitleOnceTheListHasProducts() {
        val list = RelatedList()
        // The arguments are the row id, the sort hint read back below, the title shown in the
        // view, and the list it wraps.
        val item = PDVDescriptionProductListItem("related_similar", 3000, "You may also like", list)
        // Two reads return the same instance, so the view model is kept rather than rebuilt on
        // each read.
        assertSame(item.viewModel, item.viewModel)
        assertEquals(3000, item.sortHint)

        val view = item.getViewable(RuntimeEnvironment.getApplication()) as PDVDescriptionProductListViewable
        view.bindViewModel(item.viewModel)
        assertEquals("You may also like", view.titleView.text.toString())
        // The row stays GONE while the list reports no products; the switch to VISIBLE is asserted
        // right after onNext, with no looper idling.
        assertEquals(View.GONE, view.visibility)
        list.hasProducts.onNext(true)
        assertEquals(View.VISIBLE, view.visibility)

        // The test subscribes before the tap because a PublishSubject does not replay earlier
        // taps.
        val requests = item.viewModel.navigationRequests().test()
        list.taps.onNext(HomeRequest.INSTANCE)
        assertEquals(listOf<NavigationRequest>(HomeRequest.INSTANCE), requests.values())
    }
}
