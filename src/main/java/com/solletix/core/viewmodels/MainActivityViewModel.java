/*
 * Merges navigation requests into one shared stream, each tagged with the place it came from: the
 * launch state machine and the view models of the content, cart, slide-over and fullscreen overlay
 * fragments. bind must be called first. It starts the state machine and subscribes the handlers
 * that run actions, start activities, relaunch, push slide-over fragments and hand the rest to the
 * content fragment. Each resolved request is reported back to the state machine as an event. Most
 * public observables are built from fields that bind sets and its disposable clears, so they are
 * meant to be used between those two points. Activity lifecycle, result and instance-state calls
 * are forwarded to the state machine or to the single pending result callback.
 */
package com.solletix.core.viewmodels;

import static com.solletix.core.viewmodels.MainActivityViewModel.NavigationRequestOrigin.CART;
import static com.solletix.core.viewmodels.MainActivityViewModel.NavigationRequestOrigin.CONTENT;
import static com.solletix.core.viewmodels.MainActivityViewModel.NavigationRequestOrigin.OVERLAY;
import static com.solletix.core.viewmodels.MainActivityViewModel.NavigationRequestOrigin.SELF;
import static com.solletix.core.viewmodels.MainActivityViewModel.NavigationRequestOrigin.SLIDE_OVER;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.solletix.core.activities.DeveloperMenuActivity;
import com.solletix.core.activities.MainActivity;
import com.solletix.core.fragments.CartFragment;
import com.solletix.core.fragments.FragmentInterface;
import com.solletix.core.fragments.FragmentResultHandler;
import com.solletix.core.fragments.FragmentResultProvider;
import com.solletix.core.fragments.FullscreenOverlayFragment;
import com.solletix.core.fragments.checkout.WebCheckoutFragment;
import com.solletix.core.fragments.navigation.ContentFragment;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.accounts.VisitorManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.analytics.middleware.SourceOpen;
import com.solletix.core.library.datacore.CacheController;
import com.solletix.core.library.deeplinks.DeeplinkUri;
import com.solletix.core.library.launch.MainActivityState;
import com.solletix.core.library.launch.RunningState;
import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.reactive.helpers.O;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.util.ProfileImageManager;
import com.solletix.core.library.util.Tuple;
import com.solletix.core.library.wishlist.DefaultUserWishListDataController;
import com.solletix.core.library.wishlist.UserWishListDataController;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.base.ActivityViewModel;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.cart.CartNavigationRequest;
import com.solletix.core.viewmodels.helpers.Change;
import com.solletix.core.viewmodels.helpers.navigationrequests.ActivityNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.AnnotatedNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.AnnotatedRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ConfirmationDialogRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.CreateAccountAfterCheckoutCompletionNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.DeveloperCrashNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.HasFragmentResultHandler;
import com.solletix.core.viewmodels.helpers.navigationrequests.HomeRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.IntentNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequestTriggeringAction;
import com.solletix.core.viewmodels.helpers.navigationrequests.OnboardNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.RelaunchNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.SelectTabNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.SlideOverNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.WebCheckoutNavigationRequest;
import com.solletix.core.viewmodels.overlay.FullscreenOverlayViewModel;
import com.solletix.core.views.AccountsMainHeaderView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function3;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import kotlin.Unit;

/**
 * Links the main activity to the launch state machine and to the navigation streams of its
 * fragments.
 */
public class MainActivityViewModel implements ActivityViewModel {
	/**
	 * Source of launch state: bind derives navigation requests, overlay state, launch completion
	 * and reset signals from its state() stream and feeds events back with emit.
	 */
	private final MainActivityState.Machine stateMachine;
	/**
	 * Set by bind; null before it, and most methods that use it assume bind has run.
	 */
	private MainActivity mainActivity;
	/**
	 * Filled by field injection rather than the constructor; used as the scheduler for the
	 * debounce, timeout and delay operators below.
	 */
	@Inject
	@Named("mainThread")
	Scheduler mainThread;
	private final AccountManager accountManager;
	private final VisitorManager visitorManager;
	private final Preferences preferences;
	private final NotificationsApiController notificationsApiController;
	private final AnalyticsTracker analyticsTracker;
	private final DeveloperPreferences developerPreferences;
	private CrashReporter crashReporter;
	/**
	 * The one pending activity-result callback. Each startActivityForResult call replaces it, so
	 * only the latest request's result is delivered, and a matching result clears it.
	 */
	private Function3<Integer, Integer, Intent, Object> callback;
	/**
	 * Shared merge of all origins' requests. It is null until bind runs and is reset to null when
	 * bind's disposable is disposed.
	 */
	private Observable<AnnotatedNavigationRequest<NavigationRequestOrigin>> navigationRequests;
	private final UserWishListDataController userWishListDataController;
	/**
	 * One entry per origin, holding weak references to the result handler and provider of the last
	 * slide-over pushed from that origin. A later registration from the same origin replaces the
	 * earlier one.
	 */
	private HashMap<NavigationRequestOrigin, Tuple<WeakReference<FragmentResultHandler>, WeakReference<FragmentResultProvider>>> fragmentResultMap;
	/**
	 * Fragments to show in the slide-over, with an empty Optional meaning close it. Built in bind;
	 * 105 holds the fragment stream the activity passes in.
	 */
	private Observable<Optional<FragmentInterface>> slideOverFragments;
	private Observable<Optional<FragmentInterface>> slideOverFragmentSubject;
	private final ProfileImageManager profileImageManager;
	private StorefrontApiController storeFrontApiController;
	private final CacheController cacheController;

	/**
	 * Only stores the dependencies; no streams exist until bind is called.
	 */
	@Inject
	public MainActivityViewModel(MainActivityState.Machine stateMachine, Preferences preferences,
						  AccountManager accountManager, VisitorManager visitorManager,
						  NotificationsApiController notificationsApiController,
						  AnalyticsTracker analyticsTracker,
						  DeveloperPreferences developerPreferences,
						  CrashReporter crashReporter,
						  ProfileImageManager profileImageManager,
						  StorefrontApiController storeFrontApiController,
						  CacheController cacheController,
						  DefaultUserWishListDataController userWishListDataController) {
		this.stateMachine                 = stateMachine;
		this.accountManager               = accountManager;
		this.visitorManager               = visitorManager;
		this.preferences                  = preferences;
		this.notificationsApiController   = notificationsApiController;
		this.analyticsTracker             = analyticsTracker;
		this.developerPreferences         = developerPreferences;
		this.crashReporter                = crashReporter;
		this.userWishListDataController   = userWishListDataController;
		this.fragmentResultMap            = new HashMap<>();
		this.profileImageManager          = profileImageManager;
		this.storeFrontApiController      = storeFrontApiController;
		this.cacheController              = cacheController;
	}

	/**
	 * Wires every fragment stream together and returns one disposable that owns all subscriptions
	 * made here. The caller must dispose it to stop the state machine and release the activity.
	 */
	public Disposable bind(MainActivity mainActivity,
	                Observable<Optional<ContentFragment>> contentFragment,
	                Observable<Optional<CartFragment>> cartFragmentSubject,
	                Observable<Optional<FragmentInterface>> slideOverFragmentSubject,
	                Observable<Optional<FullscreenOverlayFragment>> fullscreenOverlayFragment) {
		this.mainActivity = mainActivity;

		// A launching intent carrying a "key_storefront" extra forces that storefront before the
		// state machine starts.
		Bundle intentExtras = mainActivity.getIntent().getExtras();
		if(intentExtras != null && intentExtras.getString("key_storefront") != null) {
			storeFrontApiController.setForcedStorefront(intentExtras);
		}

		this.slideOverFragmentSubject = slideOverFragmentSubject;

		// The local variable shadows the field, which is why the field is reached through
		// this.stateMachine below.
		Disposable stateMachine = this.stateMachine.start();

		//Logic for unpacking navigationRequests from different places.
		navigationRequests = Observable.merge(Arrays.asList(
				//self
				this.stateMachine
						.state()
						.switchMap(MainActivityState::navigationRequest)
						.map(request -> new AnnotatedNavigationRequest<>(SELF, request)),

				//Content
				toNavRequests(contentFragment, CONTENT),

				//Cart
				toNavRequests(cartFragmentSubject, CART),

				//Slideover
				toNavRequests(slideOverFragmentSubject, SLIDE_OVER),

				//Overlay
				toNavRequests(fullscreenOverlayFragment, OVERLAY)
		))
				.share();

		// Turns slide-over requests into fragments. For a web checkout request it first hands the
		// request a stream of the checkout fragment taken from the slide-over subject: the stream
		// skips the empty values before the fragment appears and ends once the slide-over shows
		// something other than a WebCheckoutFragment. throttleFirst drops any further pushes
		// within one second of an accepted one.
		slideOverFragments = navigationRequests
				.filter(r -> r.request instanceof SlideOverNavigationRequest)
				.doOnNext(request -> {
					// bind registration additional interface before fragment is generated and set to overlay
					if (request.request instanceof WebCheckoutNavigationRequest) {
						((WebCheckoutNavigationRequest) request.request).notifyCompletionObserver(
								this.slideOverFragmentSubject
									.skipWhile(Optional::isNotPresent)
									.takeWhile(checkoutFragment -> checkoutFragment
											.getValueOrNull() instanceof WebCheckoutFragment)
									.map(Optional::get)
									.cast(WebCheckoutFragment.class)
						);
					}
				})
				.map(r -> {
					// The request builds the fragment here, so the fragment is created on each
					// emission that reaches this step.
					FragmentInterface interfaceFragment = ((SlideOverNavigationRequest) r.request).getFragment();

					// A request that carries a result handler requires its fragment to implement
					// FragmentResultProvider; otherwise the cast fails.
					if (r.request instanceof HasFragmentResultHandler) {
						HasFragmentResultHandler request = (HasFragmentResultHandler) r.request;
						registerResulthandler(r.origin, (FragmentResultProvider) interfaceFragment, request.getFragmentResultHandler());
					}
					return Optional.ofNullable(interfaceFragment);
				})
				.throttleFirst(1, TimeUnit.SECONDS);

		// closing the slide-over emits an empty fragment and drops its result handler
		slideOverFragments = Observable.merge(
				slideOverFragments,
				closeSlideOverRequests().map(request -> {
					// Drops the handler entry keyed by the origin of the request that closed the
					// slide-over.
					fragmentResultMap.remove(request.origin);
					return Optional.<FragmentInterface>empty();
				})
		);

		// Shared so the merged chain runs once however many callers subscribe through
		// onPushSlideOverNavigationFragment.
		slideOverFragments = slideOverFragments.share();

		//Logic for performing actions
		Disposable handleActions = navigationRequests
				.filter(r -> r.request instanceof NavigationRequestTriggeringAction)
				.subscribe(r -> ((NavigationRequestTriggeringAction) r.request).getAction().apply(mainActivity));

		//Logic for triggering activities
		Disposable handleActivityRequests = navigationRequests
				.filter(r -> r.request instanceof ActivityNavigationRequest)
				.subscribe(r -> {
					// Without a callback the intent is started directly. With one, the result is
					// routed through onActivityResult.
					ActivityNavigationRequest a = (ActivityNavigationRequest) r.request;
					if(a.getCallback() == null) {
						mainActivity.startActivity(a.getIntent(mainActivity));
					}
					else {
						startActivityForResult(a);
					}
				});

		//Logic for triggering app-relaunches
		Disposable handleRelaunchRequests = navigationRequests
				.filter(r -> r.request instanceof RelaunchNavigationRequest)
				.subscribe(r -> performLaunch(((RelaunchNavigationRequest)r.request).intent));

		//Selects the tab when modal navigation happens
		Observable<AnnotatedNavigationRequest<NavigationRequestOrigin>> selectTabRequests =
				navigationRequests.switchMap(r -> {
					// Opening the cart or a slide-over also sends a SELF tab-select request
					// through the resolver, so the content fragment selects its tab.
					if(r.request instanceof SlideOverNavigationRequest || r.request instanceof CartNavigationRequest) {
						return Observable.just(new AnnotatedNavigationRequest<>(SELF, SelectTabNavigationRequest.INSTANCE));
					}
					else {
						return Observable.empty();
					}
				});

		// Relaunch requests are not resolved because performLaunch handles them. A
		// create-account-after-checkout request resolves as a home request from SELF.
		Observable<AnnotatedNavigationRequest<NavigationRequestOrigin>> navRequests = navigationRequests.switchMap(r -> {
			if(r.request instanceof RelaunchNavigationRequest) {
				return Observable.empty();
			} else if(r.request instanceof CreateAccountAfterCheckoutCompletionNavigationRequest) {
				return Observable.just(
						new AnnotatedNavigationRequest<>(SELF, HomeRequest.INSTANCE));
			} else {
				return Observable.just(r);
			}
		});

		//Specifically take the most up-to-date loading information from the overlay.
		Observable<Long> loadTimestamp = O.switchMapPresent(fullscreenOverlayFragment, FullscreenOverlayFragment::getShowSplashUntil);

		//logic for resolving navigation requests.
		Disposable resolveRequests = Observable.merge(selectTabRequests, navRequests)
				.withLatestFrom(contentFragment.startWithItem(Optional.empty()), Tuple::create)
				.flatMap(tuple -> {
					NavigationRequest request = tuple.first.request;
					// Slide-over requests resolve as handled at once, without the content
					// fragment.
					if(request instanceof SlideOverNavigationRequest) return Observable.just(Tuple.create(request, true));
					Optional<ContentFragment> nav = tuple.second;
					// The exception errors the merged stream, which ends this whole resolving
					// subscription.
					if(nav.isNotPresent()) throw new IllegalStateException("NavRequest emitted while contentfragment is null. Should only emit after onLaunchDidFinish");
					// No loading is started while the cart is open or for a tab select.
					boolean startLoading = !mainActivity.isCartOpen() && !(request instanceof SelectTabNavigationRequest);
					return nav.get().handle(new AnnotatedRequest(request, startLoading))
							.switchMap(handled -> {
								// A content request the fragment reports as unhandled resolves as
								// false; a handled one falls through to true.
								if(request instanceof ContentNavigationRequest) {
									//An unhandled content request resolves as failed.
									if(!handled) return Observable.just(new Tuple<>(request, false));
								}
								else if(request instanceof HomeRequest) {
									// Home requests wait for the first splash deadline from the
									// overlay. loadingSucceeded is then debounced by the time
									// left: with a deadline 1500 ms away, a value must stay
									// unchanged for 1.5 s, and a past deadline gives 0. If no
									// value comes within 10 s, a non-fatal error is reported and
									// the request resolves as true.
									return loadTimestamp.take(1).switchMap(timestamp ->
											nav.get().loadingSucceeded()
													.debounce(Math.max(timestamp - System.currentTimeMillis(), 0), TimeUnit.MILLISECONDS, mainThread)
													.take(1)
													.map(success -> new Tuple<>(request, success || !(request instanceof ContentNavigationRequest)))
													.timeout(10, TimeUnit.SECONDS, mainThread)
													.onErrorReturn(throwable -> {
														crashReporter.reportNonFatal(new IllegalStateException("Resolving of navigation request failed to complete within reasonable time", throwable));
														return Tuple.create(request, true);
													}));
								}

								// Any other request type, and a handled content request, resolves
								// as true.
								return Observable.just(new Tuple<>(request, true));
							});
				}).subscribe(tuple -> this.stateMachine.emit(MainActivityState.Event.navigationRequestResolved(tuple.first, tuple.second)));

		//logic for viewmodel-swap with the fullscreen_overlay
		Disposable handleOverlay = Observable.combineLatest(
				fullscreenOverlayFragment.switchMap(stateOpt -> stateOpt.isPresent() ?
						stateOpt.get().getFragmentViewModel() :
						Observable.just(Optional.empty())),
				this.stateMachine.state().switchMap(MainActivityState::fullscreenOverlayState),
				Tuple::create
		).subscribe(tuple -> {
			// The overlay state reaches the overlay's view model only while the state says show
			// and a view model exists. That view model must be a FullscreenOverlayViewModel.
			if(tuple.second.show && tuple.first.isPresent()) {
				((FullscreenOverlayViewModel) tuple.first.get()).setState(tuple.second.state);
			}
		});

		/***************
		 *****		SHARED RX-STUFF
		 **************/

		//incrementing application started count.
		Disposable incrementAppCount = onboardFinished()
				.subscribe(o -> incrementAppStartedCount());

		//notifying the content fragment when it becomes visible or hidden.
		Disposable tryTransition = Observable
				.combineLatest(
						Observable.merge(
								onCloseCart().map(state -> false),
								onOpenCart().map(state -> true)
				).startWithItem(false),
				onPushSlideOverNavigationFragment().startWithItem(Optional.<FragmentInterface>empty()).map(Optional::isPresent),
				onShowFullscreenOverlayFragment().startWithItem(new Change<>(false, false)).map(a -> a.value),
				(cart, slideoverFragment, fullscreenOverlay) -> !cart && !slideoverFragment &&!fullscreenOverlay)
				.distinctUntilChanged()
				.withLatestFrom(contentFragment, Tuple::create)
				.subscribe(tuple -> {
					// The first value is true only when neither the cart, a slide-over nor the
					// overlay covers the content. The start items make the first value true, and
					// distinctUntilChanged passes only changes: opening the cart turns it false
					// and triggers the disappear transition. Values arriving before the content
					// fragment stream has emitted are dropped by withLatestFrom.
					boolean updatedAppeareance = tuple.first;
					ContentFragment fragment = tuple.second.getValueOrNull();
					// An empty latest content fragment means there is no fragment to notify.
					if(fragment != null) {
						if (updatedAppeareance) {
							fragment.onAppearTransitionStart();
						} else {
							fragment.onDisappearTransitionStart();
						}
					}
				});

		// Disposing stops the state machine and every subscription above. The final action clears
		// the request stream and slide-over subject so later calls do not reuse them.
		return new CompositeDisposable(
				stateMachine,
				handleActivityRequests,
				handleRelaunchRequests,
				resolveRequests,
				handleOverlay,
				incrementAppCount,
				tryTransition,
				handleActions,
				Disposable.fromAction(() -> {
					navigationRequests = null;
					this.slideOverFragmentSubject = null;
				})
		);
	}

	//forwards a fragment's result to its handler, held weakly
	public static class FragmentResultCallback {
		/**
		 * A weak reference means this callback does not keep the handler reachable.
		 */
		public FragmentResultCallback(FragmentResultHandler fromFragment) {
			this.handlerRef = new WeakReference<>(fromFragment);
		}

		private WeakReference<FragmentResultHandler> handlerRef;

		/**
		 * A result is dropped once the handler has been collected.
		 */
		public void setResult(Object result) {
			if(handlerRef.get() != null) {
				handlerRef.get().onResult(result);
			}
		}
	}


	/**
	 * Follows the latest fragment, then that fragment's latest view model, then its requests. A
	 * new fragment or view model drops the previous one's requests. An empty fragment or view
	 * model contributes nothing until the next one appears, and the view model must be a
	 * FragmentViewModel.
	 */
	private static Observable<AnnotatedNavigationRequest<NavigationRequestOrigin>> toNavRequests(Observable<? extends Optional<? extends FragmentInterface>> fragment, NavigationRequestOrigin tag) {
		return fragment
				.switchMap(s -> s.isPresent() ?
						s.get().getFragmentViewModel() :
						Observable.just(Optional.empty())
				)
				.switchMap(p -> p.isPresent() ?
						((FragmentViewModel) p.get()).navigationRequests() :
						Observable.empty())
				.map(r -> new AnnotatedNavigationRequest<>(tag, r));
	}

	/**
	 * Returns the stream built in bind, so it is null if bind has not run.
	 */
	public Observable<Optional<FragmentInterface>> onPushSlideOverNavigationFragment() {
		return slideOverFragments;
	}

	/*
	 * NavigationRequests that close the slide-over.
	 * Back and cart requests only count when triggered by the slide-over.
	 */
	private Observable<AnnotatedNavigationRequest<NavigationRequestOrigin>> closeSlideOverRequests() {
		// Each call builds a new merge over the shared stream. Action-triggering requests always
		// count as closing and are passed on as their internal request, keeping the original
		// origin.
		return Observable.merge(
				navigationRequests.filter(r -> (r.request instanceof BackRequest || r.request instanceof CartNavigationRequest) && r.origin == SLIDE_OVER),
				navigationRequests.filter(r -> r.request instanceof HomeRequest),
				navigationRequests.filter(r -> r.request instanceof ContentNavigationRequest),
				navigationRequests.filter(r -> r.request instanceof NavigationRequestTriggeringAction)
						.map(r -> new AnnotatedNavigationRequest<>((NavigationRequestOrigin) r.origin, ((NavigationRequestTriggeringAction) r.request).getInternalRequest()))
		);
	}

	//helper to connect fragments for result navigationRequests
	private void registerResulthandler(NavigationRequestOrigin origin, FragmentResultProvider fragmentResultProvider, FragmentResultHandler resultHandler) {
		// The provider receives a callback that forwards its result to the handler. The map
		// records both only weakly, keyed by the origin of the push.
		fragmentResultProvider.setResultCallback(new FragmentResultCallback(resultHandler));

		fragmentResultMap.put(origin, Tuple.create(
				new WeakReference<>(resultHandler),
				new WeakReference<>(fragmentResultProvider)
		));
	}

	/**
	 * Dialog requests are taken from every origin.
	 */
	public Observable<ConfirmationDialogRequest> onShowDialog() {
		return navigationRequests
				.map(r -> r.request)
				.ofType(ConfirmationDialogRequest.class);
	}

	/**
	 * distinctUntilChanged lets only show/hide transitions of the overlay through, each wrapped in
	 * a Change.
	 */
	public Observable<Change<Boolean>> onShowFullscreenOverlayFragment() {
		return stateMachine
				.state()
				.switchMap(MainActivityState::fullscreenOverlayState)
				.map(a -> a.show)
				.distinctUntilChanged()
				.map(a -> new Change<>(a, true));
	}

	/**
	 * A cart request from any origin opens the cart.
	 */
	public Observable<Object> onOpenCart() {
		return navigationRequests
				.filter(r -> r.request instanceof CartNavigationRequest)
				.cast(Object.class);
	}

	/**
	 * The cart closes on a back request from the cart itself or on a home request from any origin.
	 * Content requests from any origin also close it, but only 20 ms later on the main thread.
	 */
	public Observable<Object> onCloseCart() {
		return Observable.merge(
				navigationRequests
						.filter(r -> r.origin == CART && r.request instanceof BackRequest),
				navigationRequests
						.filter(r -> r.request instanceof HomeRequest),
				navigationRequests
						.filter(r -> r.request instanceof ContentNavigationRequest)
						.delay(20, TimeUnit.MILLISECONDS, mainThread)
		);
	}

	/**
	 * Developer crash requests from any origin, still tagged with their origin.
	 */
	public Observable<AnnotatedNavigationRequest<NavigationRequestOrigin>> onDeveloperCrash() {
		return navigationRequests.filter(r -> r.request instanceof DeveloperCrashNavigationRequest);
	}

	/**
	 * Offers the back press to the topmost layer in order: overlay, slide-over, cart, then
	 * content. Returns true when it was consumed. A present overlay finishes the activity. A
	 * slide-over or open cart that does not consume the press itself is dismissed or closed, and
	 * the press still counts as consumed. Only the content fragment's own answer can return false.
	 */
	public boolean onInterceptBackPressed(FragmentInterface slideoverFragment, CartFragment cartFragment, ContentFragment contentFragment, FullscreenOverlayFragment fullscreenOverlayFragment) {
		if(fullscreenOverlayFragment != null) {
			if(mainActivity != null) {
				mainActivity.finishAfterTransition();
			}
			return true;
		}

		if(slideoverFragment != null) {
			if(!slideoverFragment.onInterceptBackPressed()) {
				mainActivity.dismissSlideOverFragment(true);
			}
			return true;
		}

		if(mainActivity.isCartOpen() && cartFragment != null) {
			if(!cartFragment.onInterceptBackPressed()) {
				cartFragment.onWillDisAppear();

				mainActivity.closeCart();
			}
			return true;
		}
		if(contentFragment != null) {
			return contentFragment.onInterceptBackPressed();
		}
		return false;
	}

	/**
	 * Intent extras read by performLaunch to detect launches from a push notification.
	 */
	public static final String EXTRA_NOTIFICATION_FULL_PAYLOAD_MAP = "extra_notification_full_payload_data";
	public static final String EXTRA_ORIGIN_NOTIFICATION = "extra_origin_notification";

	/**
	 * Records analytics for the launch intent, then emits a launch event to the state machine. The
	 * source-open value is set only for first launches (no "extra_origin_relaunch" flag) whose
	 * data is not a checkout-completion deeplink.
	 */
	public void performLaunch(Intent intent) {
		if(intent.getBooleanExtra(EXTRA_ORIGIN_NOTIFICATION, false)) {
			// The payload extra must deserialize to a HashMap, or the cast fails.
			analyticsTracker.eventPushNotificationOpened((HashMap) intent.getSerializableExtra(EXTRA_NOTIFICATION_FULL_PAYLOAD_MAP));
		}

		if(!intent.getBooleanExtra("extra_origin_relaunch", false)) {

			//if url is for checkout completion don't track
			if(!(DeeplinkUri.parse(intent.getData()) instanceof DeeplinkUri.CheckoutCompletion)) {
				analyticsTracker.setSourceOpen(SourceOpen.getFromIntent(intent).toJson());
			}
		}

		this.stateMachine.emit(MainActivityState.Event.launch(intent));
	}

	public void onResume() {
		stateMachine.emit(MainActivityState.Event.ON_RESUME);
	}

	public void onPause() {
		stateMachine.emit(MainActivityState.Event.ON_PAUSE);
	}

	/**
	 * The profile picture request code always goes to the image manager, even with a callback
	 * pending. Other codes are ignored when no callback is pending. An exception from the
	 * callback, including the mismatch below, is printed and swallowed. A mismatch leaves the
	 * callback in place: with code 7 pending, a result for code 3 throws, is caught here, and code
	 * 7 can still be delivered later.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(callback == null || requestCode == AccountsMainHeaderView.CHOOSE_PROFILE_PICTURE) {
			if (requestCode == AccountsMainHeaderView.CHOOSE_PROFILE_PICTURE) {
				profileImageManager.processData(data);
			}
			return;
		}

		try {
			callback.apply(requestCode, resultCode, data);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	/**
	 * Builds the intent from the request and keeps its code and callback.
	 */
	public void startActivityForResult(ActivityNavigationRequest a) {
		startActivityForResult(a.getIntent(mainActivity), a.getRequestCode(), a.getCallback());
	}

	public void startActivityForResult(Intent intent, int requestCode, Function3<Integer, Integer, Intent, Object> callback) {
		this.callback = new Function3<Integer, Integer, Intent, Object>() {
			// Captures the request code this callback accepts, since apply's parameter of the same
			// name shadows it.
			final int validRequestCode = requestCode;

			@Override
			public Object apply(Integer requestCode, Integer resultCode, Intent data) {
				if (requestCode == validRequestCode) {
					try {
						callback.apply(requestCode, resultCode, data);
					} catch (Throwable throwable) {
						throwable.printStackTrace();
					}
					// Cleared after a match even if the caller's callback threw, so one result is
					// delivered at most once.
					MainActivityViewModel.this.callback = null;
					return null;
				}
				throw new IllegalArgumentException(String.format(Locale.US, "Request code %d did not match expected value %d", requestCode, validRequestCode));
			}
		};
		mainActivity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Follows only the current state's launch-finished signal.
	 */
	public Observable<Boolean> onLaunchDidFinish() {
		return stateMachine.state().switchMap(MainActivityState::onLaunchDidFinish);
	}

	/**
	 * Emits once, after at least one onboarding request and at least one slide-over-closing
	 * request have both occurred, in either order. bind uses it to count an app start once per
	 * bind.
	 */
	public Observable<Object> onboardFinished() {
		return Observable.combineLatest(
				navigationRequests.filter(r -> r.request instanceof OnboardNavigationRequest),
				closeSlideOverRequests(),
				(onboardRequests, backrequests) -> new Object()
		).take(1);
	}

	/**
	 * Every developer snackbar gets an "Open Settings" action that opens the developer menu
	 * through the activity-request path.
	 */
	public Observable<Snackbar> snackbars(View anchor) {
		return developerPreferences.getSnackbars(stateMachine, anchor)
				.doOnNext(snackbar -> snackbar
						.setAction("Open Settings", v -> {
							Intent intent = new Intent(mainActivity, DeveloperMenuActivity.class);

							startActivityForResult(new IntentNavigationRequest(intent));
						}));
	}

	/**
	 * The count starts at 0 when missing, so the first start stores 1.
	 */
	private void incrementAppStartedCount() {
		int value = preferences.getInt("key_app_started_count", 0);
		preferences.putInt("key_app_started_count", value+1);
	}

	/**
	 * The storefront reset and cache clear run for each reset signal, and only while something is
	 * subscribed.
	 */
	public Observable<Unit> onResetAppState() {
		return stateMachine.state()
				.switchMap(MainActivityState::onResetAppState)
				.doOnNext(aUnit -> {
					storeFrontApiController.invalidateCurrentStorefront();
					cacheController.forceCacheClearOnLaunch();
				});
	}

	/**
	 * distinctUntilChanged starts or pauses the sessions and notifications only on transitions.
	 * share keeps several subscribers from repeating these side effects, which happen only while
	 * the stream is subscribed.
	 */
	public Observable<Boolean> needsSession() {
		return stateMachine.state()
				.switchMap(MainActivityState::needsBackgroundProcesses)
				.distinctUntilChanged()
				.doOnNext(needsSes -> {
					if(needsSes) {
						accountManager.startSession();
						visitorManager.startSession();
						notificationsApiController.start();
					} else {
						accountManager.pauseSession();
						visitorManager.pauseSession();
						notificationsApiController.stop();
					}
				})
				.share();
	}

	public static final int REQUEST_LAST_VIEWED_INDEX = 0;
	public static final int POP_ONCE = 1;
	public static final int POP_ROOT = 2;

	public void onSaveInstanceState(Bundle outState) {
		stateMachine.onSaveInstanceState(outState);
	}
	public void onRestoreInstanceState(Bundle savedInstanceState, FragmentManager fm) {
		stateMachine.onRestoreInstanceState(savedInstanceState);
	}

	/**
	 * Returns the static RunningState.reached flag unchanged.
	 */
	public boolean shouldRestoreSavedInstanceState() {
		return RunningState.reached;
	}

	/**
	 * Waits for the first true launch-finished value, then follows the account update check.
	 */
	public Observable<Object> checkAccountUpdates() {
		return onLaunchDidFinish().filter(b -> b).take(1)
				.switchMap(b -> accountManager.checkAccountUpdatesOnLaunch());
	}

	/**
	 * Tags each request with where it came from. Origin matters for back requests from CART and
	 * SLIDE_OVER and for cart requests from SLIDE_OVER.
	 */
	public enum NavigationRequestOrigin {
		SLIDE_OVER,
		CONTENT,
		CART,
		OVERLAY,
		SELF
	}
}
