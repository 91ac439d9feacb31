/*
 * Runs the native checkout as a stack of child screens driven by CheckoutContainerViewModel.
 * onCreate builds the view model once from the arguments and the injected dependencies.
 * onViewCreated makes a NavigationController over the content view and connects two streams. The
 * view model's events are turned by handleEvent and show into a new root or a pushed screen. The
 * requests of whichever screen is on top are handled by handleScreenRequest, which pops on back or
 * hands them to the view model. Back presses take the same path through onInterceptBackPressed,
 * and the view model also supplies the payment page's WebViewClient when this fragment hosts an
 * in-app browser.
 */
package com.solletix.core.fragments.checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.fragments.FragmentInterface;
import com.solletix.core.fragments.InAppBrowserFragment;
import com.solletix.core.fragments.accounts.AccountLoginFragment;
import com.solletix.core.fragments.accounts.AccountPasswordRecoveryFragment;
import com.solletix.core.library.presentation.NavigationController;
import com.solletix.core.library.reactive.helpers.O;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.HasFragmentViewModel;
import com.solletix.core.viewmodels.InAppBrowserViewModel;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutContainerViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutSelectMethodViewModel;
import com.solletix.core.viewmodels.checkout.Screen;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Holds the native checkout: its screens (loading, overview, method and address screens, pick-up
 * points, payment page, completion) on a stack in one container, as the view model asks. Back and
 * the screens' requests go through the view model.
 */
public class CheckoutContainerFragment extends Fragment implements FragmentInterface, InAppBrowserFragment.InAppBrowserFragmentHost {

    /**
     * A provider rather than a value, so onCreate calls get itself and the view model is built
     * with the dependencies current at that moment.
     */
    @Inject
    Provider<CheckoutContainerViewModel.Dependencies> viewModelDependenciesProvider;
    @Inject
    Resources resources;

    /**
     * Built once in onCreate and kept across view recreation, so the checkout state outlives the
     * views of the stack.
     */
    private CheckoutContainerViewModel viewModel;
    /**
     * Exists only between onViewCreated and onDestroyView. It is null outside that span, which
     * onSaveInstanceState and onInterceptBackPressed check.
     */
    private NavigationController navigationController;
    private CompositeDisposable viewSubscription;
    private final BehaviorSubject<Optional<CheckoutContainerViewModel>> viewModelSubject = BehaviorSubject.create();

    public CheckoutContainerFragment() {
        // Required empty public constructor
    }

    /** A native checkout of the default cart. */
    public static CheckoutContainerFragment newInstance() {
        CheckoutContainerFragment fragment = new CheckoutContainerFragment();
        fragment.setArguments(CheckoutContainerViewModel.bundle(0));
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SolletixApplication.getComponent().inject(this);
        // getArguments is used rather than requireArguments, so a fragment built with the bare
        // constructor passes null on to create.
        viewModel = CheckoutContainerViewModel.create(getArguments(), viewModelDependenciesProvider.get());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_checkout_container, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup content = view.findViewById(R.id.checkout_container_content);
        // Passing savedInstanceState lets the controller restore the screens it wrote in
        // onSaveInstanceState.
        navigationController = new NavigationController(content, getChildFragmentManager(), savedInstanceState);

        CompositeDisposable disposables = new CompositeDisposable();
        // A restored stack goes on as it was; a new one starts the session.
        boolean restored = savedInstanceState != null && !navigationController.getNavigationItems().blockingFirst().isEmpty();
        // restored comes from blockingFirst, which waits for the controller's first list of items.
        // Example: after recreation with loading and overview saved, the list holds two items,
        // restored is true and the view model carries on. On a first start, or with a saved state
        // whose stack is empty, restored is false and a new session begins.
        disposables.add(viewModel.events(restored).subscribe(this::handleEvent));
        // Only the screen on top speaks: its requests go through the view model, back pops it.
        disposables.add(navigationController.getNavigationItems()
                .switchMap(CheckoutContainerFragment::topScreenRequests)
                .subscribe(this::handleScreenRequest));
        viewSubscription = disposables;
        // Published only after both streams are connected.
        viewModelSubject.onNext(Optional.of(viewModel));
    }

    /**
     * switchMap calls this anew for each list the controller emits and drops the requests of the
     * former top screen. After a push only the new top is heard, and after a pop the screen below
     * speaks again. An empty stack, or a top screen without HasFragmentViewModel, yields no
     * requests.
     */
    private static Observable<NavigationRequest> topScreenRequests(List<NavigationController.NavigationItem> items) {
        if (items.isEmpty() || !(items.get(items.size() - 1).getFragment() instanceof HasFragmentViewModel)) {
            return Observable.empty();
        }
        HasFragmentViewModel top = (HasFragmentViewModel) items.get(items.size() - 1).getFragment();
        // The inner switchMap follows only the latest FragmentViewModel the top screen publishes,
        // so requests from its earlier view are not heard.
        return O.<FragmentViewModel>filterPresent(top.getFragmentViewModel())
                .switchMap(FragmentViewModel::navigationRequests);
    }

    /**
     * Events of any other type are ignored.
     */
    private void handleEvent(CheckoutContainerViewModel.Event event) {
        if (event instanceof CheckoutContainerViewModel.Event.ShowScreen) {
            show(((CheckoutContainerViewModel.Event.ShowScreen) event).getScreen());
        } else if (event instanceof CheckoutContainerViewModel.Event.Completed) {
            CheckoutContainerViewModel.Event.Completed completed = (CheckoutContainerViewModel.Event.Completed) event;
            // The completion screen becomes the new root and replaces the whole checkout stack, so
            // no back step leads into the finished checkout.
            setRoot(CheckoutCompletionFragment.newInstance(completed.getReason(), completed.getOrderNumber()));
        } else if (event instanceof CheckoutContainerViewModel.Event.ShowPayment) {
            // The payment page goes on top. The browser then gets its WebViewClient from this host
            // through getWebViewClient.
            navigationController.pushFragment(InAppBrowserFragment.newInstance(InAppBrowserViewModel.Settings.defaultSettings(
                    ((CheckoutContainerViewModel.Event.ShowPayment) event).getUrl())), true);
        } else if (event instanceof CheckoutContainerViewModel.Event.SessionFailed) {
            // Shows only a long toast; the stack stays as it is.
            Toast.makeText(requireContext(), resources.getString(R.string.checkout_session_failed), Toast.LENGTH_LONG).show();
        }
    }

    /** Loading and overview start the stack afresh; the other screens go on top of it. */
    private void show(Screen screen) {
        // A screen of any type not listed here leaves the stack unchanged.
        if (screen instanceof Screen.LOADING) {
            setRoot(new CheckoutLoadingFragment());
        } else if (screen instanceof Screen.OVERVIEW) {
            setRoot(CheckoutOverviewFragment.Companion.newInstance(null, null));
        } else if (screen instanceof Screen.LOGIN) {
            navigationController.pushFragment(new AccountLoginFragment(), true);
        } else if (screen instanceof Screen.PASSWORD_RECOVERY) {
            navigationController.pushFragment(new AccountPasswordRecoveryFragment(), true);
        } else if (screen instanceof Screen.PAYMENT_METHOD) {
            navigationController.pushFragment(CheckoutSelectMethodFragment.Companion.create(CheckoutSelectMethodViewModel.METHOD_PAYMENT), true);
        } else if (screen instanceof Screen.SHIPPING_METHOD) {
            navigationController.pushFragment(CheckoutSelectMethodFragment.Companion.create(CheckoutSelectMethodViewModel.METHOD_SHIPPING), true);
        } else if (screen instanceof Screen.PICKUP_POINTS) {
            Screen.PICKUP_POINTS pickUpPoints = (Screen.PICKUP_POINTS) screen;
            // The screen's fragment reference is passed on, so the pick-up points screen can send
            // the chosen point back to the select-method screen that asked for it.
            navigationController.pushFragment(CheckoutPickupPointsFragment.newInstance(
                    pickUpPoints.getCheckoutMethodCode(), pickUpPoints.getFragmentReference()), true);
        } else if (screen instanceof Screen.ADDRESSES) {
            Screen.ADDRESSES addresses = (Screen.ADDRESSES) screen;
            navigationController.pushFragment(CheckoutAddressesFragment.newInstance(
                    addresses.getScrollToShipping(), addresses.getShowErrorsForUneditedFields()), true);
        }
    }

    private void setRoot(Fragment fragment) {
        navigationController.setRootFragment(fragment);
    }

    private void handleScreenRequest(NavigationRequest request) {
        if (request instanceof BackRequest) {
            // A null result is treated as nothing left to pop, so the view model decides what back
            // from the first screen does.
            if (navigationController.popFragment(true) == null) {
                viewModel.onBackFromFirstScreen();
            }
        } else {
            // Every request other than back goes to the view model, which answers through further
            // events.
            viewModel.onScreenNavigationRequest(request);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The fragment can be asked to save its state after onDestroyView, when
        // navigationController is null. The stack is then not written.
        if (navigationController != null) {
            navigationController.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear stops both streams, so no event or request reaches a destroyed stack. The next
        // onViewCreated builds new streams.
        viewSubscription.clear();
        viewSubscription = null;
        // Dropped together with the view; onInterceptBackPressed returns false while it is null.
        navigationController = null;
        // Tells listeners that the view model is unavailable until a view exists again.
        viewModelSubject.onNext(Optional.empty());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subject for good; no value follows.
        viewModelSubject.onComplete();
    }

    /** The screen on top handles back first; then the stack pops, and from the first screen the view model decides. */
    @Override
    public boolean onInterceptBackPressed() {
        if (navigationController == null) {
            // Without a view, back is left to the host.
            return false;
        }
        // blockingFirst gives the current stack.
        List<NavigationController.NavigationItem> items = navigationController.getNavigationItems().blockingFirst();
        // Example: on the completion screen its own handler returns true and nothing pops. On a
        // screen that does not consume back, the pop below removes it and the screen beneath
        // shows.
        if (!items.isEmpty() && items.get(items.size() - 1).getFragment() instanceof FragmentInterface
                && ((FragmentInterface) items.get(items.size() - 1).getFragment()).onInterceptBackPressed()) {
            return true;
        }
        if (navigationController.popFragment(true) == null) {
            viewModel.onBackFromFirstScreen();
        }
        // While a view exists, back never leaves this fragment: it is consumed by the top screen,
        // used for a pop or given to the view model.
        return true;
    }

    /** The payment page is watched by the view model. */
    @Override
    public Observable<WebViewClient> getWebViewClient(InAppBrowserFragment browserFragment) {
        // Observable.just hands over one client, taken from the view model when the browser asks.
        return Observable.just(viewModel.paymentWebViewClient());
    }

    @Override
    public Observable<Optional<CheckoutContainerViewModel>> getFragmentViewModel() {
        return viewModelSubject;
    }

    @Override
    public Fragment asFragment() {
        return this;
    }
}
