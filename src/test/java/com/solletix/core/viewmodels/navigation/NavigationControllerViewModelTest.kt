/*
 * Tests how a navigation controller view model routes requests from the view models of the pages
 * on its stack. Each Page exposes its own PublishSubject through a FragmentViewModel, so the test
 * can emit requests as that page. The stack comes from a BehaviorSubject, so the test can change
 * it. Only the top page's requests are expected to be heard. Back above the root becomes a POP
 * event, while other requests, and back from the root, go up through navigationRequests.
 */
package com.solletix.core.viewmodels.navigation

import androidx.fragment.app.Fragment
import com.solletix.core.library.presentation.NavigationController
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.HasFragmentViewModel
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.HomeRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationControllerViewModelTest {

    /** A page whose view model sends what the test puts in [requests]. */
    class Page : Fragment(), HasFragmentViewModel {
        val requests = PublishSubject.create<NavigationRequest>()
        private val viewModel = object : FragmentViewModel {
            override fun navigationRequests(): Observable<NavigationRequest> = requests
        }

        override fun getFragmentViewModel(): Observable<Optional<FragmentViewModel>> = Observable.just(Optional.of(viewModel))
    }

    /**
     * An empty anonymous subclass, so only the base class behaviour is tested.
     */
    private val viewModel = object : NavigationControllerViewModel() {}

    @Test
    fun backOfAPageAboveTheRootPopsItAndBackOfTheRootGoesToTheHost() {
        val root = Page()
        val top = Page()
        val items = BehaviorSubject.createDefault(listOf(NavigationController.NavigationItem(root, "0"), NavigationController.NavigationItem(top, "1")))
        viewModel.bind(items)
        val events = viewModel.navigationEvents(false).test()
        val requests = viewModel.navigationRequests().test()

        top.requests.onNext(BackRequest.INSTANCE)
        // HomeRequest is not handled by the controller and is expected on the request stream, not
        // as an event.
        top.requests.onNext(HomeRequest.INSTANCE)
        assertEquals(listOf(NavigationController.Operation.POP), events.values().map { it.operation })
        assertEquals(listOf<NavigationRequest>(HomeRequest.INSTANCE), requests.values())

        // Shrinking the stack to the root makes root the top page. The later back from the old top
        // page is then expected to be ignored, and back from the root to be forwarded instead of
        // popped, which leaves one POP event.
        items.onNext(listOf(NavigationController.NavigationItem(root, "0")))
        top.requests.onNext(BackRequest.INSTANCE)
        root.requests.onNext(BackRequest.INSTANCE)
        assertEquals(1, events.values().size)
        assertEquals(listOf<NavigationRequest>(HomeRequest.INSTANCE, BackRequest.INSTANCE), requests.values())
    }
}
