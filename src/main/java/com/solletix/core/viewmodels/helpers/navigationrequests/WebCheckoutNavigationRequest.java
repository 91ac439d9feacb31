package com.solletix.core.viewmodels.helpers.navigationrequests;

import com.solletix.core.fragments.FragmentInterface;
import com.solletix.core.fragments.checkout.WebCheckoutFragment;
import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.checkout.CheckoutCompletionReason;
import com.solletix.core.library.reactive.helpers.O;
import com.solletix.core.viewmodels.checkout.WebCheckoutViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

/**
 * Asks the host to slide the web checkout of a cart over the content. The completion observer
 * hears of the checkout once it succeeds.
 */
public class WebCheckoutNavigationRequest implements SlideOverNavigationRequest {

    private final CartCoordinator cartCoordinator;
    private final Observer<Object> completionObserver;

    public WebCheckoutNavigationRequest(CartCoordinator cartCoordinator, Observer<Object> completionObserver) {
        this.cartCoordinator = cartCoordinator;
        this.completionObserver = completionObserver;
    }

    /**
     * A web checkout of the coordinator's cart; the version hash tells this coordinator's session
     * apart.
     */
    @Override
    public FragmentInterface getFragment() {
        return WebCheckoutFragment.newInstance(cartCoordinator.hashCode(), cartCoordinator.getType().getIdentifier());
    }

    /**
     * Follows the web checkout fragments shown for this request (the stream ends when another
     * slide-over replaces them) and sends the completion observer the reason of the first
     * successful checkout, then completes it.
     */
    public void notifyCompletionObserver(Observable<WebCheckoutFragment> checkoutFragments) {
        checkoutFragments
                .switchMap(fragment -> O.filterPresent(fragment.getFragmentViewModel()))
                .switchMap(WebCheckoutViewModel::onShowCheckoutCompletion)
                .filter(reason -> reason.isPresent()
                        && reason.get().getType() == CheckoutCompletionReason.Type.SUCCESS)
                .take(1)
                .<Object>map(reason -> reason.get())
                .subscribe(completionObserver);
    }
}
