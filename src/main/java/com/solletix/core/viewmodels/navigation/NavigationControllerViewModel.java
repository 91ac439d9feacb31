package com.solletix.core.viewmodels.navigation;

import com.solletix.core.library.presentation.NavigationController;
import com.solletix.core.library.reactive.helpers.O;
import com.solletix.core.viewmodels.HasFragmentViewModel;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observables.ConnectableObservable;

/**
 * View model of a screen that shows its own stack of fragments in a NavigationController. It
 * hears the requests of the fragment on top of the stack: a back request pops that fragment when
 * there is one below it, and every other request is passed on to the host (a back request of the
 * root fragment too).
 */
public abstract class NavigationControllerViewModel implements FragmentViewModel {

    /** A request of the top fragment, and whether the stack could pop that fragment. */
    private static final class ChildRequest {
        final NavigationRequest request;
        final boolean poppable;

        ChildRequest(NavigationRequest request, boolean poppable) {
            this.request = request;
            this.poppable = poppable;
        }
    }

    private Observable<ChildRequest> childRequests = Observable.empty();

    /**
     * Listens to the stack's items until the result is disposed. Call it before
     * navigationEvents() and navigationRequests() are subscribed to.
     */
    public Disposable bind(Observable<List<NavigationController.NavigationItem>> navigationItems) {
        ConnectableObservable<List<NavigationController.NavigationItem>> items = navigationItems.replay(1);
        childRequests = items.switchMap(list -> {
            if (list.isEmpty() || !(list.get(list.size() - 1).getFragment() instanceof HasFragmentViewModel)) {
                return Observable.<ChildRequest>empty();
            }
            HasFragmentViewModel top = (HasFragmentViewModel) list.get(list.size() - 1).getFragment();
            return O.<FragmentViewModel, NavigationRequest>switchMapPresent(top.getFragmentViewModel(), FragmentViewModel::navigationRequests)
                    .map(request -> new ChildRequest(request, request instanceof BackRequest && list.size() > 1));
        }).share();
        Disposable connection = items.connect();
        return Disposable.fromAction(() -> {
            connection.dispose();
            childRequests = Observable.empty();
        });
    }

    /**
     * The changes to apply to the stack: a pop for each back request of a top fragment that has
     * one below it. With popRoot, a back request of the root fragment is a pop as well (which the
     * controller ignores) besides going to the host.
     */
    public Observable<NavigationController.NavigationEvent> navigationEvents(boolean popRoot) {
        return Observable.defer(() -> childRequests)
                .filter(child -> child.request instanceof BackRequest && (child.poppable || popRoot))
                .map(child -> NavigationController.NavigationEvent.pop());
    }

    /** The requests of the top fragment that the stack does not handle itself. */
    @Override
    public Observable<NavigationRequest> navigationRequests() {
        return Observable.defer(() -> childRequests)
                .filter(child -> !child.poppable)
                .map(child -> child.request);
    }
}
