/*
 * Shows how a checkout ended and lets the user move on from there. newInstance packs the reason
 * and the optional order number into the arguments. onCreate injects the factory and builds the
 * view model from the reason. onViewCreated fills the texts, wires both buttons and then publishes
 * this screen's FragmentViewModel through viewModelSubject. A host such as the checkout container
 * listens there and gets continue taps through the view model's own requests and create-account
 * taps through createAccountClicks, both merged in navigationRequests. The subject holds the
 * screen while its view exists, turns empty after onDestroyView and completes in onDestroy.
 */
package com.solletix.core.fragments.checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.fragments.FragmentInterface;
import com.solletix.core.library.checkout.CheckoutCompletionReason;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutCompletionViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.CreateAccountAfterCheckoutCompletionNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The screen at the end of a checkout: how it ended, the order number when one is known, a button
 * to go on shopping and, for a guest after a successful checkout, one to create an account.
 */
public class CheckoutCompletionFragment extends Fragment implements FragmentInterface {

    /**
     * These argument keys are written by newInstance and read back in onCreate and onViewCreated,
     * so all three places must use the same constants.
     */
    private static final String KEY_REASON = "solletix:checkoutCompletionFragment:reason";
    private static final String KEY_ORDER_NUMBER = "solletix:checkoutCompletionFragment:orderNumber";

    /**
     * Set by the injection at the start of onCreate, and null before that.
     */
    @Inject
    CheckoutCompletionViewModel.Factory viewModelFactory;

    private CheckoutCompletionViewModel viewModel;
    /**
     * Create-account taps. A PublishSubject passes a tap only to those subscribed at that moment,
     * so a tap made before the host subscribes to navigationRequests is lost.
     */
    private final PublishSubject<Object> createAccountClicks = PublishSubject.create();
    /**
     * What the host hears from this screen: the view model's requests, and the request to create an
     * account when the button for it is tapped.
     */
    private final FragmentViewModel fragmentViewModel = new FragmentViewModel() {
        @Override
        public void onCreate(@NonNull Fragment fragment, @Nullable Bundle savedInstanceState) {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onResume() {
        }

        @NonNull
        @Override
        public Observable<NavigationRequest> navigationRequests() {
            // Reads viewModel at call time. That works because this object is only published from
            // onViewCreated, after onCreate has set the view model. Each tap, whatever value it
            // carries, becomes the one shared create-account request.
            return Observable.merge(viewModel.navigationRequests(),
                    createAccountClicks.map(click -> CreateAccountAfterCheckoutCompletionNavigationRequest.INSTANCE));
        }
    };
    /**
     * A BehaviorSubject replays its latest value, so a host that subscribes after onViewCreated
     * still receives the present screen.
     */
    private final BehaviorSubject<Optional<FragmentViewModel>> viewModelSubject = BehaviorSubject.create();
    private CompositeDisposable viewSubscription;

    public CheckoutCompletionFragment() {
        // Required empty public constructor
    }

    /**
     * @param reason how the checkout ended.
     * @param orderNumber the number of the order placed, null when unknown.
     */
    public static CheckoutCompletionFragment newInstance(CheckoutCompletionReason reason, @Nullable String orderNumber) {
        CheckoutCompletionFragment fragment = new CheckoutCompletionFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_REASON, reason);
        // putString stores a null order number as null, so getString in onViewCreated returns null
        // and the order number line is hidden.
        args.putString(KEY_ORDER_NUMBER, orderNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SolletixApplication.getComponent().inject(this);
        // requireArguments throws IllegalStateException when the fragment was built with the bare
        // constructor instead of newInstance.
        CheckoutCompletionReason reason = (CheckoutCompletionReason) requireArguments().getSerializable(KEY_REASON);
        viewModel = viewModelFactory.create(reason);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_checkout_completion, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.checkout_completion_title)).setText(viewModel.getTitle());
        ((TextView) view.findViewById(R.id.checkout_completion_message)).setText(viewModel.getMessage());
        TextView orderNumberView = view.findViewById(R.id.checkout_completion_order_number);
        String orderNumber = requireArguments().getString(KEY_ORDER_NUMBER);
        if (orderNumber != null) {
            // Example: the order number "1042" is put into the format string
            // checkout_completion_order_number and the line is made visible.
            orderNumberView.setText(getString(R.string.checkout_completion_order_number, orderNumber));
            orderNumberView.setVisibility(View.VISIBLE);
        } else {
            // GONE, not INVISIBLE, so the missing line takes no space in the layout.
            orderNumberView.setVisibility(View.GONE);
        }
        view.findViewById(R.id.checkout_completion_continue_button).setOnClickListener(v -> viewModel.onContinueClicked());
        View createAccountButton = view.findViewById(R.id.checkout_completion_create_account_button);
        // The tapped view is only a signal; the map in navigationRequests discards it.
        createAccountButton.setOnClickListener(v -> createAccountClicks.onNext(v));

        CompositeDisposable disposables = new CompositeDisposable();
        // Button visibility follows the view model. The subscription is kept in viewSubscription
        // so onDestroyView can stop it before the view goes away.
        disposables.add(viewModel.showsCreateAccount().subscribe(shows ->
                createAccountButton.setVisibility(shows ? View.VISIBLE : View.GONE)));
        viewSubscription = disposables;
        // Shown once: a recreated screen has tracked its checkout already.
        if (savedInstanceState == null) {
            viewModel.onShown(requireActivity());
        }
        // Published last, so the host sees the screen only once its views and subscriptions are in
        // place.
        viewModelSubject.onNext(Optional.of(fragmentViewModel));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes the visibility subscription, so the view model no longer touches a
        // destroyed view. The next onViewCreated makes a new set.
        viewSubscription.clear();
        viewSubscription = null;
        // Tells the host that this screen has no view now, so it stops listening to it.
        viewModelSubject.onNext(Optional.empty());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // No further values follow; subscribers see completion.
        viewModelSubject.onComplete();
    }

    /** The checkout is over: back does not lead into it again. */
    @Override
    public boolean onInterceptBackPressed() {
        // The checkout container asks its top screen first, so returning true here keeps it from
        // popping this screen or calling onBackFromFirstScreen.
        return true;
    }

    @Override
    public Observable<Optional<FragmentViewModel>> getFragmentViewModel() {
        return viewModelSubject;
    }

    @Override
    public Fragment asFragment() {
        return this;
    }
}
