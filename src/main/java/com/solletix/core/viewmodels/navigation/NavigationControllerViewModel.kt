package com.solletix.core.viewmodels.navigation

import com.solletix.core.library.presentation.NavigationController
import com.solletix.core.library.reactive.helpers.O
import com.solletix.core.viewmodels.HasFragmentViewModel
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * View model of a screen that shows its own stack of fragments in a NavigationController. It
 * hears the requests of the fragment on top of the stack: a back request pops that fragment when
 * there is one below it, and every other request is passed on to the host (a back request of the
 * root fragment too).
 */
abstract class NavigationControllerViewModel : FragmentViewModel {

    /** A request of the top fragment, and whether the stack could pop that fragment. */
    private class ChildRequest(val request: NavigationRequest, val poppable: Boolean)

    private var childRequests: Observable<ChildRequest> = Observable.empty()

    /**
     * Listens to the stack's items until the result is disposed. Call it before
     * [navigationEvents] and [navigationRequests] are subscribed to.
     */
    open fun bind(navigationItems: Observable<List<NavigationController.NavigationItem>>): Disposable {
        val items = navigationItems.replay(1)
        childRequests = items.switchMap { list ->
            val top = list.lastOrNull()?.fragment as? HasFragmentViewModel
                ?: return@switchMap Observable.empty<ChildRequest>()
            O.switchMapPresent<FragmentViewModel, NavigationRequest>(top.fragmentViewModel) { it.navigationRequests() }
                .map { ChildRequest(it, it is BackRequest && list.size > 1) }
        }.share()
        val connection = items.connect()
        return Disposable.fromAction {
            connection.dispose()
            childRequests = Observable.empty()
        }
    }

    /**
     * The changes to apply to the stack: a pop for each back request of a top fragment that has
     * one below it. With [popRoot], a back request of the root fragment is a pop as well (which the
     * controller ignores) besides going to the host.
     */
    fun navigationEvents(popRoot: Boolean): Observable<NavigationController.NavigationEvent> =
        Observable.defer { childRequests }
            .filter { it.request is BackRequest && (it.poppable || popRoot) }
            .map { NavigationController.NavigationEvent.pop() }

    /** The requests of the top fragment that the stack does not handle itself. */
    override fun navigationRequests(): Observable<NavigationRequest> =
        Observable.defer { childRequests }
            .filter { !it.poppable }
            .map { it.request }
}
