/*
 * Drives the cart screen by keeping a snapshot of the list rows: the promotions drawer, product
 * lines, a divider and the vouchers that are shown. The snapshot is rebuilt on every drawer,
 * product, voucher or server-state change from the cart coordinator, and the diff between the old
 * and new row lists goes to the list adapter as collection change events. Status messages combine
 * voucher drawer notices with product and voucher issue errors, and a drawer notice wins while it
 * is shown. bind wires the fragment, adapter clicks, checkout and dismiss buttons, row events and
 * the configuration sheet into navigation requests and coordinator calls. Its returned disposable
 * also owns the state-tracking subscription made in the constructor.
 */
package com.solletix.core.viewmodels.cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.solletix.core.SolletixApplication;
import com.solletix.core.R;
import com.solletix.core.adapters.RecyclerViewAdapter;
import com.solletix.core.fragments.CartFragment;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.datasources.CartProductsDatasource;
import com.solletix.core.library.debug.ObjectWatcher;
import com.solletix.core.library.experiments.ExperimentManager;
import com.solletix.core.library.reactive.helpers.WithIndex;
import com.solletix.core.library.reactive.helpers.collection.CollectionChangeEvent;
import com.solletix.core.library.reactive.helpers.collection.ItemsInsertedEvent;
import com.solletix.core.library.reactive.helpers.collection.ItemsMovedEvent;
import com.solletix.core.library.reactive.helpers.collection.ItemsRemovedEvent;
import com.solletix.core.library.reactive.helpers.collection.RxCollection;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.room.entities.cart.CartServerStatePromotionalItems;
import com.solletix.core.library.room.entities.cart.VoucherCartItemLocalState;
import com.solletix.core.library.room.entities.cart.VoucherInfoCache;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.theming.utils.ThemingUtils;
import com.solletix.core.library.util.DiffResultParser;
import com.solletix.core.library.util.DiffUtil;
import com.solletix.core.library.util.EqualityDiffUtilCallback;
import com.solletix.core.library.util.F;
import com.solletix.core.library.util.FnUtils;
import com.solletix.core.library.util.Tuple;
import com.solletix.core.models.StatusMessage;
import com.solletix.core.models.cart.ProductCartItem;
import com.solletix.core.models.checkout.OrderList;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.util.Optional;
import com.solletix.core.util.Range;
import com.solletix.core.viewmodels.base.CollectionViewModel;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.configuration.ConfigurationSheetPageViewModel;
import com.solletix.core.viewmodels.helpers.Change;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NativeCheckoutNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.WebCheckoutNavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.validation.constraints.NotNull;

import kotlin.Unit;

import org.apache.commons.lang3.NotImplementedException;

public class CartViewModel implements CollectionViewModel<CartItemViewModel>, FragmentViewModel {

  private final Resources resources;
  private final StoreConfiguration storeConfiguration;
  private final Scheduler mainThread;
  private final CartCoordinator cartCoordinator;
  private final ProductCartItemViewModel.Factory cartItemViewModelFactory;
  private final CartTotalsViewModel cartTotalsViewModel;
  private final ConfigurationSheetPageViewModel.Factory pageViewModelFactory;
  private final AnalyticsTracker analyticsTracker;
  private final CrashReporter crashReporter;
  private final ExperimentManager experimentManager;
  private final PromotionsDrawerViewModel promotionsDrawerViewModel;
  /**
   * Emits the diffed row events produced by the state scan; as a PublishSubject it gives
   * subscribers only the events that come after they subscribe.
   */
  private final PublishSubject<CollectionChangeEvent> collectionChangesSubject;
  /**
   * Keeps currentState current; it is made in the constructor but added to the composite returned
   * by bind, so disposing that composite also stops state tracking.
   */
  private final Disposable cartItemChangesSub;
  /**
   * Latest snapshot from the scan; getObject, adapter clicks and promotional id lookups all index
   * into it, so it has to match the events already sent to the adapter.
   */
  private State currentState;
  /**
   * One divider instance shared by every State, so the equality diff sees the same row across
   * rebuilds.
   */
  private final SectionDividerCartItemViewModel voucherSectionDividerVM;
  /**
   * Set by bind and cleared when the bind disposable is disposed; handleCartItemEvent dereferences
   * it, which holds because row events arrive only through bind's subscriptions.
   */
  private CartFragment fragment;
  private final ObjectWatcher refWatcher;
  /**
   * Cached message stream, so every caller shares one replayed pipeline until it is cleared on
   * dispose.
   */
  private Observable<Change<Optional<StatusMessage>>> messageObservable;
  /**
   * Pairs the product being reconfigured with the sheet page shown for it; bind switches to the
   * newest pair, so only the latest sheet's events count.
   */
  private final PublishSubject<Tuple<ProductCartItem, ConfigurationSheetPageViewModel>> configurationSheetPageViewModelSubject = PublishSubject.create();
  private final PublishSubject<NavigationRequest> navigationRequests;
  /**
   * A BehaviorSubject, so a cart open signalled before bind subscribes is still replayed once to
   * the view-cart analytics.
   */
  private final BehaviorSubject<Object> cartOpened;

  /**
   * Holds the injected collaborators so each screen gets a fresh CartViewModel built with its own
   * LayoutInflater.
   */
  public static class Factory {

    private final Resources resources;
    private final CartCoordinator cartCoordinator;
    private final ProductCartItemViewModel.Factory cartItemViewModelFactory;
    private final CartTotalsViewModel cartTotalsViewModel;
    private final ConfigurationSheetPageViewModel.Factory pageViewModelFactory;
    private final AnalyticsTracker analyticsTracker;
    private final Scheduler mainThread;
    private final CrashReporter crashReporter;
    private final ExperimentManager experimentManager;
    private final PromotionsDrawerViewModel.Factory promotionsDrawerFactory;
    @NotNull
    private final StoreConfiguration storeConfiguration;

    @Inject
    public Factory(
        Resources resources,
        CartCoordinator cartCoordinator,
        ProductCartItemViewModel.Factory cartItemViewModelFactory,
        CartTotalsViewModel cartTotalsViewModel,
        CartPromotionsDrawerViewModel.Factory promotionsDrawerFactory,
        ConfigurationSheetPageViewModel.Factory pageViewModelFactory,
        StoreConfiguration storeConfiguration,
        AnalyticsTracker analyticsTracker,
        @Named("mainThread") Scheduler mainThread,
        CrashReporter crashReporter,
        ExperimentManager experimentManager
    ) {
      this.resources = resources;
      this.cartCoordinator = cartCoordinator;
      this.cartItemViewModelFactory = cartItemViewModelFactory;
      this.cartTotalsViewModel = cartTotalsViewModel;
      this.pageViewModelFactory = pageViewModelFactory;

      this.storeConfiguration = storeConfiguration;
      this.analyticsTracker = analyticsTracker;
      this.mainThread = mainThread;
      this.crashReporter = crashReporter;
      this.experimentManager = experimentManager;

      this.promotionsDrawerFactory = promotionsDrawerFactory;
    }

    /**
     * Each call builds a new view model with its own drawer view model and state subscription;
     * nothing is shared between instances except the injected collaborators.
     */
    public CartViewModel create(LayoutInflater inflater) {
      return new CartViewModel(
          resources,
          storeConfiguration,
          cartCoordinator,
          cartItemViewModelFactory,
          cartTotalsViewModel,
          promotionsDrawerFactory,
          pageViewModelFactory,
          analyticsTracker,
          inflater,
          mainThread,
          crashReporter,
          experimentManager
      );
    }
  }

  public CartViewModel(
      Resources resources,
      StoreConfiguration storeConfiguration,
      CartCoordinator cartCoordinator,
      ProductCartItemViewModel.Factory cartItemViewModelFactory,
      CartTotalsViewModel cartTotalsViewModel,
      PromotionsDrawerViewModel.Factory promotionsDrawerFactory,
      ConfigurationSheetPageViewModel.Factory pageViewModelFactory,
      AnalyticsTracker analyticsTracker,
      LayoutInflater inflater,
      Scheduler mainThread,
      CrashReporter crashReporter,
      ExperimentManager experimentManager
  ) {
    this.resources = resources;
    this.storeConfiguration = storeConfiguration;
    this.cartCoordinator = cartCoordinator;
    this.cartItemViewModelFactory = cartItemViewModelFactory;
    this.cartTotalsViewModel = cartTotalsViewModel;
    this.pageViewModelFactory = pageViewModelFactory;
    this.analyticsTracker = analyticsTracker;
    this.mainThread = mainThread;
    this.crashReporter = crashReporter;
    this.experimentManager = experimentManager;

    // Created before the state subscription below, because the scan's subscriber forwards into it
    // right away.
    this.collectionChangesSubject = PublishSubject.create();

    // The drawer view model must exist before State is built, since State reads its visibility and
    // puts it in the drawer section.
    this.promotionsDrawerViewModel = promotionsDrawerFactory.create(inflater, cartCoordinator);
    this.voucherSectionDividerVM = new SectionDividerCartItemViewModel(resources);
    // Builds the initial snapshot from the coordinator; the divider and drawer fields above have
    // to be assigned first because the inner State constructor reads them.
    this.currentState = new State(this.promotionsDrawerViewModel.isVisible(), null);
    // Tags each source with its origin, wraps it as a StateEvent with no state, and folds with
    // scan: each step applies the incoming raw events to the previous state and yields the new
    // state plus the diff events. The seed event carries the initial state, no events and
    // ORIGIN_SELF, so the fold has a state to start from. Server-state changes go through the
    // voucher origin with a ServerUpdatedEvent, which forces a rebuild so voucher visibility can
    // change.
    this.cartItemChangesSub = Observable.merge(
        this.promotionsDrawerViewModel.visibility().map(show -> show ?
            new ItemsInsertedEvent(new Range(0, 1)) :
            new ItemsRemovedEvent(new Range(0, 1))
        ).map(event -> Tuple.create(Collections.<CollectionChangeEvent>singletonList(event), ORIGIN_PROMOTION_DRAWER)),
        cartCoordinator.productCollectionChanges().map(e -> Tuple.create(Collections.<CollectionChangeEvent>singletonList(e), ORIGIN_PRODUCT)),
        cartCoordinator.voucherCollectionChanges().map(e -> Tuple.create(Collections.<CollectionChangeEvent>singletonList(e), ORIGIN_VOUCHER)),
        cartCoordinator.serverStateChanges().map(o -> Tuple.create(Collections.<CollectionChangeEvent>singletonList(new ServerUpdatedEvent()), ORIGIN_VOUCHER))
    ).map(t -> new StateEvent(null, t.first, t.second))
        .startWithItem(new StateEvent(currentState, Collections.emptyList(), ORIGIN_SELF))
        .scan((ev1, ev2) -> ev1.state.apply(ev2.events, ev2.origin))
        .subscribe(ev ->
            {
              // The events here are the diff between the old and new row lists, not the raw
              // coordinator events.
              currentState = ev.state;
              if (ev.events != null) {
                for (CollectionChangeEvent event : ev.events) {
                  // The analytics call sits inside the loop, so it fires once per emitted row
                  // change rather than once per state.
                  analyticsTracker.eventCartUpdated(cartCoordinator);
                  collectionChangesSubject.onNext(event);
                }
              }
            }
        );

    this.navigationRequests = PublishSubject.create();
    this.cartOpened = BehaviorSubject.create();
    // Assigned after the subscription above, which is why State.apply checks refWatcher for null
    // before using it.
    this.refWatcher = SolletixApplication.getObjectWatcher();
  }

  public Observable<String> getTitle() {
    // Maps each product count to a title, e.g. 0 gives the empty-cart title and 3 gives the cart
    // title formatted with 3.
    return this.cartCoordinator.getProductCount()
        .map(count -> {
          if (count == 0) {
            return this.resources.getString(R.string.cart_title_empty);
          }

          return this.resources.getString(R.string.cart_title, count);
        });
  }

  public CartTotalsViewModel getCartTotalsViewModel() {
    return this.cartTotalsViewModel;
  }

  // region Messages

  private Observable<Optional<String>> getProductErrorMessage() {
    // Turns the map of per-item issue codes into at most one summary line: the set of distinct
    // codes picks the string family and the map size is the count. For example {a→1} gives
    // restricted-stock singular with 1, {a→2, b→2} gives sold-out plural with 2, and {a→1, b→2}
    // gives the combined string with 2. Repeated equal results are dropped.
    return cartCoordinator.getProductItemIssues().map(issueMap -> {
      Set<Integer> issues = new HashSet<>(issueMap.values());
      Integer maybeOnlyPresentIssue = F.first(issues);

      if (maybeOnlyPresentIssue == null) {
        return Optional.<String>empty();
      }

      if (issues.size() == 1) {
        // Code 1 selects the restricted-stock strings; any other single code falls through to the
        // sold-out strings.
        if (maybeOnlyPresentIssue == 1) {
          if (issueMap.size() > 1) {
            return Optional.of(resources.getString(R.string.cart_error_restricted_stock_plural, issueMap.size()));
          }

          return Optional.of(resources.getString(R.string.cart_error_restricted_stock_singular, issueMap.size()));
        }

        if (issueMap.size() > 1) {
          return Optional.of(resources.getString(R.string.cart_error_sold_out_plural, issueMap.size()));
        }

        return Optional.of(resources.getString(R.string.cart_error_sold_out_singular, issueMap.size()));
      }

      return Optional.of(resources.getString(R.string.cart_error_combined_sold_out_restricted_stock, issueMap.size()));
    }).distinctUntilChanged();
  }

  private Observable<Optional<String>> getVoucherErrorMessage() {
    // Only code 1 has a message; any other single code, or more than one distinct code, throws
    // inside map, which ends this stream with an error.
    return cartCoordinator.getVoucherItemIssues().map(issueMap -> {
      Set<Integer> issues = new HashSet<>(issueMap.values());
      Integer maybeOnlyPresentIssue = F.first(issues);
      if (maybeOnlyPresentIssue == null) {
        return Optional.empty();
      } else if (issues.size() == 1) {
        if (maybeOnlyPresentIssue == 1) {
          return Optional.of(resources.getString(R.string.cart_error_voucher_rejected));
        } else {
          throw new IllegalStateException("Could not handle issue with code " + maybeOnlyPresentIssue);
        }
      } else {
        throw new IllegalArgumentException("Cannot handle multiple issue types: " + issues);
      }
    });
  }

  /**
   * Both sources are seeded with empty so combineLatest can emit before either has reported;
   * skip(1) then drops the pair formed by the two seeds alone.
   */
  private Observable<Optional<String>> getErrorMessage() {
    // A voucher error takes precedence over a product error
    return Observable.combineLatest(
        this.getProductErrorMessage().startWithItem(Optional.empty()),
        this.getVoucherErrorMessage().startWithItem(Optional.empty()),
        (pe, ve) -> (ve.isNotPresent()) ? pe : ve
    ).skip(1);
  }

  public Observable<Integer> inAppMessageTaps() {
    return this.promotionsDrawerViewModel.inAppMessageTaps();
  }

  /**
   * A tap passes only if the latest cart up-to-date flag is true; taps before that flag has
   * emitted at all are dropped by withLatestFrom.
   */
  public Observable<Boolean> bonusProductPromotionTaps() {
    return this.promotionsDrawerViewModel
        .bonusProductPromotionTap()
        .withLatestFrom(this.cartCoordinator.isCartUpToDate(), (o, isUpToDate) -> isUpToDate)
        .filter(isUpToDate -> isUpToDate);
  }

  public Observable<Optional<CartServerStatePromotionalItems>> getPromotionalItems() {
    return cartCoordinator.getPromotionalItems();
  }

  /**
   * The pipeline is built once and cached until bind's disposal clears it; replay(1) with refCount
   * shares it and gives late subscribers the current message.
   */
  public Observable<Change<Optional<StatusMessage>>> getMessage() {

    if (this.messageObservable != null) {
      return this.messageObservable;
    }

    // The drawer stream is seeded with empty so the error messages are shown from the start.
    // WithIndex pairs each value with its position, and comparing that index to zero marks every
    // message except the first as a real change.
    return this.messageObservable =
        this.getVoucherDrawerMessage().startWithItem(Optional.<StatusMessage>empty())
            // Switch is here because we only care for the frontmost error message
            .switchMap(maybeVoucherDrawerMessage -> {
              if (maybeVoucherDrawerMessage.isPresent()) {
                return Observable.just(maybeVoucherDrawerMessage);
              } else {
                return this.getErrorMessage().map(maybeMessage -> Optional.ofNullable(
                    StatusMessage.create(
                        maybeMessage.getValueOrNull(),
                        0
                    )
                ));
              }
            }).distinctUntilChanged()
            .lift(new WithIndex<>())
            .map(x -> new Change<>(x.second, x.first != 0))
            .replay(1)
            .refCount();
  }

  /**
   * Each drawer notice becomes a two-step stream: the message now, then empty six seconds later on
   * the main thread. Applied-voucher confirmations (type 1) are delayed by one second and
   * non-applicable taps (type 0) show at once. switchOnNext drops the pending clear of an older
   * notice when a newer one arrives; with notices at 0s and 2s, the screen clears at 8s.
   */
  private Observable<Optional<StatusMessage>> getVoucherDrawerMessage() {
    return Observable.switchOnNext(Observable.merge(
        this.promotionsDrawerViewModel.getAppliedVoucherChanges()
            .map(voucher -> Optional.of(StatusMessage.create(
                this.resources.getString(R.string.cart_message_voucher_added_confirmation),
                1
            ))).delay(1000, TimeUnit.MILLISECONDS, this.mainThread),
        this.promotionsDrawerViewModel.nonApplicableVoucherTaps().map(o -> Optional.of(StatusMessage.create(
            this.resources.getString(R.string.cart_error_voucher_non_applicable),
            0
        )))
    ).map(maybeMessage -> Observable.concat(
        Observable.just(maybeMessage),
        Observable.just(Optional.<StatusMessage>empty()).delay(6000, TimeUnit.MILLISECONDS, this.mainThread)
    )));

  }

  /**
   * Only present messages are mapped: type 0 gets the error style identifier and other types get
   * none. The stream starts with empty so a style is available before any message.
   */
  public Observable<Optional<String>> getStyleClassForMessage() {
    return this.getMessage()
        .filter(x -> x != null && x.value.isPresent())
        .map(x ->
            x.value.get().type == 0 ?
                Optional.of(this.resources.getString(R.string.theme_identifier_state_error)) :
                Optional.<String>empty()
        ).distinctUntilChanged()
        .startWithItem(Optional.empty());
  }
  // endregion Messages

  // region Loading State

  public Observable<Change<Boolean>> showEmptyState() {
    // Emits once right away from the seed and again on every product collection change. The empty
    // flag is re-read from the coordinator's item count each time, and only the seeded first
    // emission is marked as not a change.
    return this.cartCoordinator.productCollectionChanges()
        .map(Optional::of)
        .startWithItem(Optional.empty())
        .lift(new WithIndex<>())
        .map(x -> new Change<>(
            this.cartCoordinator.getProductItemCount() == 0,
            x.first != 0)
        );
  }

  // endregion Loading State

  // region CollectionViewModel

  static final int ORIGIN_SELF = -1;
  /**
   * The origin values double as the section keys in State.cartItems, so they also set section
   * order; ORIGIN_SELF marks the seed event and apply skips its events.
   */
  static final int ORIGIN_PROMOTION_DRAWER = 0;
  static final int ORIGIN_PRODUCT = 1;
  static final int ORIGIN_VOUCHER = 2;

  /**
   * Source-only marker for int parameters that hold one of the origin values above.
   */
  @Retention(RetentionPolicy.SOURCE)
  @interface ChangeOrigin {
  }

  // Each section is kept sorted by position so the list order stays stable
  class State {

    /**
     * Whether the drawer row is present; apply derives it from the last drawer event it handles.
     */
    private final boolean drawerVisible;
    /**
     * Outer map keyed by origin in insertion order drawer, product, voucher; each inner TreeMap
     * maps a position within that section to its row view model.
     */
    private final LinkedHashMap<Integer, Map<Integer, CartItemViewModel>> cartItems;
    /**
     * Flattened row list computed once in the constructor; every index-based read and the diff use
     * it.
     */
    private final List<CartItemViewModel> effectiveCartItems;

    /**
     * A null map means a first build from the coordinator; a non-null map is copied, so apply can
     * keep mutating its own copy without touching the previous state.
     */
    public State(boolean drawerVisible, Map<Integer, Map<Integer, CartItemViewModel>> cartItems) {
      this.drawerVisible = drawerVisible;

      if (cartItems == null) {
        this.cartItems = new LinkedHashMap<>();

        Map<Integer, CartItemViewModel> sectionZero = new TreeMap<>();
        Map<Integer, CartItemViewModel> sectionOne = new TreeMap<>();
        Map<Integer, CartItemViewModel> sectionTwo = new TreeMap<>();

        // Different section per kind of object
        this.cartItems.put(ORIGIN_PROMOTION_DRAWER, sectionZero);
        this.cartItems.put(ORIGIN_PRODUCT, sectionOne);
        this.cartItems.put(ORIGIN_VOUCHER, sectionTwo);

        int cartItemId = 0;
        // Add promotions drawer
        if (drawerVisible) {
          // The drawer always sits at position 0 of its section; the product loop below restarts
          // the counter at 0, since each section numbers its rows from 0.
          sectionZero.put(cartItemId++, promotionsDrawerViewModel);
        }
        // Add line items
        for (cartItemId = 0; cartItemId < cartCoordinator.getProductItemCount(); ++cartItemId) {
          // Products and vouchers are read from the coordinator by position, so the sections
          // mirror the coordinator's current order.
          sectionOne.put(cartItemId, cartItemViewModelFactory.create(cartCoordinator.getProduct(cartItemId)));
        }
        // Add vouchers
        for (cartItemId = 0; cartItemId < cartCoordinator.getVoucherItemCount(); ++cartItemId) {
          sectionTwo.put(cartItemId, new VoucherCartItemViewModel(
              CartViewModel.this.getVoucherInfo(cartItemId),
              resources
          ));
        }
      } else {
        // Copies the outer map and each section map; the row view models themselves are shared
        // with the source map.
        this.cartItems = copyCartItems(cartItems);
      }
      // Computed last because it needs the finished section maps.
      this.effectiveCartItems = createEffectiveCartItems();
    }

    public CartItemViewModel getObject(int location) {
      return this.getEffectiveCartItems().get(location);
    }

    public int getObjectCount() {
      return this.getEffectiveCartItems().size();
    }

    /**
     * Folds raw events from one origin into a copy of this state's sections, builds a new State
     * from it, and diffs old against new rows. The returned StateEvent carries the new state and
     * the diff events.
     */
    public StateEvent apply(List<? extends CollectionChangeEvent> events, @ChangeOrigin int origin) {
      State state = this;

      boolean drawerVisible = state.drawerVisible;
      // Works on a copy so this state, which still backs the adapter, keeps its rows until the new
      // state replaces it.
      Map<Integer, Map<Integer, CartItemViewModel>> nextState = copyCartItems(state.cartItems);

      for (CollectionChangeEvent event : events) {
        switch (origin) {
          // Seed events are skipped; nothing in the sections changes.
          case ORIGIN_SELF:
            continue;
          case ORIGIN_PROMOTION_DRAWER:
            // Reset first so a removal leaves the drawer hidden; only an insertion sets it back to
            // true.
            drawerVisible = false;
            Map<Integer, CartItemViewModel> section = nextState.get(ORIGIN_PROMOTION_DRAWER);

            if (event instanceof ItemsInsertedEvent) {
              section.put(0, promotionsDrawerViewModel);
              drawerVisible = true;

            } else if (event instanceof ItemsRemovedEvent) {
              section.remove(0);
            } else {
              // The drawer only ever emits insert or remove at position 0, so anything else is
              // rejected.
              throw new IllegalArgumentException("cannot handle event");
            }
            break;
          case ORIGIN_PRODUCT:
            Map<Integer, CartItemViewModel> section1 = nextState.get(ORIGIN_PRODUCT);

            try {
              // Shifts the position-keyed section for the event; any exception is printed and the
              // step continues with whatever the map holds.
              RxCollection.Companion.applyChanges(
                  section1,
                  null
              ).accept(event);
            } catch (Throwable throwable) {
              throwable.printStackTrace();
            }

            if (event instanceof ItemsInsertedEvent) {
              Range range = ((ItemsInsertedEvent) event).getRange();

              // Insertions get fresh view models read from the coordinator for each position from
              // the range start up to and including getMax().
              for (int location = range.getLocation(); location <= range.getMax(); location++) {
                section1.put(
                    location,
                    cartItemViewModelFactory.create(cartCoordinator.getProduct(location))
                );
              }
            }
            break;
          case ORIGIN_VOUCHER:
            Map<Integer, CartItemViewModel> section2 = nextState.get(ORIGIN_VOUCHER);

            // Removed voucher rows are handed to the watcher before applyChanges runs, while they
            // still sit at their old positions.
            if (event instanceof ItemsRemovedEvent && refWatcher != null) {
              Range range = ((ItemsRemovedEvent) event).getRange();
              for (int location = range.getLocation(); location <= range.getMax(); location++) {
                refWatcher.watch(section2.get(location));
              }
            }

            // A ServerUpdatedEvent also reaches this call; any exception is printed and the
            // rebuild still runs, so the diff can show vouchers whose issue changed.
            try {
              RxCollection.Companion.applyChanges(
                  section2,
                  null
              ).accept(event);
            } catch (Throwable throwable) {
              throwable.printStackTrace();
            }

            // New voucher rows are built from the coordinator's voucher at each inserted position.
            if (event instanceof ItemsInsertedEvent) { // New VoucherCartItemViewModel
              Range range = ((ItemsInsertedEvent) event).getRange();

              for (int location = range.getLocation(); location <= range.getMax(); location++) {
                section2.put(
                    location,
                    new VoucherCartItemViewModel(CartViewModel.this.getVoucherInfo(location), resources)
                );
              }
            }
            break;
          default:
            // Any origin besides the four above is rejected.
            throw new NotImplementedException("event not handled");
        }
      }

      // recalculate all list items from the given map
      State newState = new State(drawerVisible, nextState);

      // Diffs the flattened old and new rows with an equality callback, so rows whose view model
      // instance is kept count as unchanged and new instances count as changes.
      List<CollectionChangeEvent> result = DiffResultParser.getChanges(
          DiffUtil.calculateDiff(
              new EqualityDiffUtilCallback(state.getEffectiveCartItems(), newState.getEffectiveCartItems())
          ));

      return new StateEvent(newState, result, origin);
    }

    /**
     * Copies the section values in position order; the raw ArrayList is cast unchecked to the
     * product row type.
     */
    List<ProductCartItemViewModel> getProductViewModels() {
      return new ArrayList(cartItems.get(ORIGIN_PRODUCT).values());
    }

    List<VoucherCartItemViewModel> getVoucherViewModels() {
      return new ArrayList(cartItems.get(ORIGIN_VOUCHER).values());
    }

    List<CartItemViewModel> getEffectiveCartItems() {
      return this.effectiveCartItems;
    }

    /**
     * Concatenates the drawer and product sections, then a divider and the shown vouchers. For
     * example, a visible drawer, two products and voucher issues [1, 0] give [drawer, p0, p1,
     * divider, v1], five rows. If no voucher is shown there is no divider.
     */
    private List<CartItemViewModel> createEffectiveCartItems() {
      List<CartItemViewModel> result = new ArrayList<>();

      Map<Integer, CartItemViewModel> s0 = this.cartItems.get(ORIGIN_PROMOTION_DRAWER);
      result.addAll(s0.values());

      Map<Integer, CartItemViewModel> s1 = this.cartItems.get(ORIGIN_PRODUCT);
      result.addAll(s1.values());

      Map<Integer, CartItemViewModel> state = this.cartItems.get(ORIGIN_VOUCHER);
      // The voucher section must have as many entries as the coordinator has vouchers, because the
      // loop below indexes both by the same position.
      if (state.size() != cartCoordinator.getVoucherItemCount()) {
        throw new IllegalStateException("Mismatch between state and coordinator voucher count");
      }

      // The divider is added once, just before the first shown voucher.
      boolean addedDivider = false;
      for (int index = 0; index < cartCoordinator.getVoucherItemCount(); index++) {
        // Don't show rejected vouchers
        if (cartCoordinator.getVoucher(index).getCurrentIssue() != 1) {
          if (!addedDivider) {
            result.add(voucherSectionDividerVM);
            addedDivider = true;
          }
          result.add(state.get(index));
        }
      }

      return result;
    }

    /**
     * Keeps the outer insertion order, which fixes section order, and copies each section into a
     * new TreeMap.
     */
    private LinkedHashMap<Integer, Map<Integer, CartItemViewModel>> copyCartItems(Map<Integer, Map<Integer, CartItemViewModel>> original) {
      LinkedHashMap<Integer, Map<Integer, CartItemViewModel>> result = new LinkedHashMap<>();

      for (Map.Entry<Integer, Map<Integer, CartItemViewModel>> item : original.entrySet()) {
        result.put(item.getKey(), new TreeMap<>(item.getValue()));
      }

      return result;
    }
  }

  /**
   * Marker event that stands for a server-state update; it only triggers a rebuild through the
   * voucher branch.
   */
  private class ServerUpdatedEvent implements CollectionChangeEvent {}

  /**
   * In the scan's input, state is null and events are raw; in its output, state is the new
   * snapshot and events are the diff.
   */
  private class StateEvent {

    final CartViewModel.State state;
    final List<? extends CollectionChangeEvent> events;
    @ChangeOrigin
    final int origin;

    private StateEvent(CartViewModel.State state, List<? extends CollectionChangeEvent> events, @ChangeOrigin int origin) {
      this.state = state;
      this.events = events;
      this.origin = origin;
    }
  }

  /**
   * Nothing is set up here; wiring happens in the constructor and in bind.
   */
  @Override
  public void onCreate(Fragment fragment, Bundle savedState) {

  }

  /**
   * Wraps the cached voucher info and the local state of the coordinator's voucher at the given
   * position.
   */
  private VoucherInfoCache.Companion.Adapter getVoucherInfo(int location) {
    VoucherCartItemLocalState localVoucherState = this.cartCoordinator.getVoucher(location).getLocalState();

    return new VoucherInfoCache.Companion.Adapter(
        localVoucherState.getVoucherInfoCache(),
        localVoucherState
    );
  }

  @Override
  public int getObjectCount() {
    // Reports no rows while there is no snapshot.
    if (this.currentState == null) {
      return 0;
    }

    return this.currentState.getObjectCount();
  }

  @Override
  public CartItemViewModel getObject(int location) {
    return this.currentState.getObject(location);
  }

  @Override
  public Observable<CollectionChangeEvent> collectionChanges() {
    // Splits each move into a removal of the source range followed by an insertion at the target
    // range; concatMap keeps that order and the order of the events.
    return this.collectionChangesSubject.concatMap((Function<CollectionChangeEvent, Observable<CollectionChangeEvent>>) event -> {
      if (event instanceof ItemsMovedEvent) {
        ItemsMovedEvent moveEvent = (ItemsMovedEvent) event;

        return Observable.just(
            new ItemsRemovedEvent(moveEvent.getRange()),
            new ItemsInsertedEvent(moveEvent.getToRange())
        );
      } else {
        return Observable.just(event);
      }
    });
  }

  /**
   * Voucher ids in the coordinator's current order, handed to the drawer on every voucher change.
   */
  private List<String> getCurrentVoucherIds() {
    List<String> result = new ArrayList<>(this.cartCoordinator.getVoucherItemCount());

    for (int i = 0; i < this.cartCoordinator.getVoucherItemCount(); i++) {
      result.add(this.cartCoordinator.getVoucher(i).getLocalState().getVoucherId());
    }

    return result;
  }

  /**
   * Merges each row's delete clicks mapped to that row's voucher id; an empty list gives a stream
   * that completes at once.
   */
  private Observable<String> deleteVoucherClickIds(List<VoucherCartItemViewModel> voucherViewModels) {
    List<Observable<String>> deleteButtonStreams = new ArrayList<>(voucherViewModels.size());

    for (VoucherCartItemViewModel voucherViewModel : voucherViewModels) {
      deleteButtonStreams.add(
          voucherViewModel.deleteButtonClicks().map(v -> voucherViewModel.getVoucherId())
      );
    }
    return Observable.merge(deleteButtonStreams);
  }

  /**
   * Must be called before row events, clicks or checkout can act, because handlers here set the
   * fragment and subscribe to them. Disposing the result stops all of them, stops state tracking
   * and clears the fragment and message cache.
   */
  public Disposable bind(
      CartFragment fragment,
      RecyclerViewAdapter cartAdapter,
      Observable<Object> dismissClicks,
      Observable<Unit> checkoutClicks
  ) {
    this.fragment = fragment;

    CompositeDisposable subscription = new CompositeDisposable();

    subscription.add(this.cartItemChangesSub);


    // Logs the back-button tap before emitting the back request.
    subscription.add(dismissClicks.doOnNext(o -> this.analyticsTracker.eventNavigationBarBackButtonTapped())
        .subscribe(o -> this.navigationRequests.onNext(BackRequest.INSTANCE)));

    // The request is built before the analytics call, so the checkout type is decided from the
    // store configuration at click time.
    subscription.add(checkoutClicks
        .map(x -> this.checkoutNavigationRequest())
        .doOnNext(request ->this.analyticsTracker.eventProceedToCheckout())
        .subscribe(this.navigationRequests::onNext));

    // Follows the newest sheet only. For each configuration choice it logs a removal with the old
    // quantity, updates the configurator, and takes the first actionable product from it. It then
    // applies that product to the row, logs it as added, hides the sheet and asks the coordinator
    // to merge duplicates.
    subscription.add(this.configurationSheetPageViewModelSubject
        .switchMap(p -> p.second.configurationEvents().map(s -> Tuple.create(p.first, s)))
        .doOnNext(p -> {
          if (p.first.getLocalState() != null) {
          analyticsTracker.eventRemoveProductFromCart(p.first.getLocalState(), (long) p.first.getLocalState().getQuantity(), cartCoordinator.serverCartId());
          }
        })
        .doOnNext(p -> p.first.getProductConfigurator().updateConfiguration(p.second.item, p.second.option))
        .switchMap(p -> p.first.getProductConfigurator().getActionableProduct().take(1).map(ap -> Tuple.create(p.first, ap)))
        .subscribe(p -> {
          p.second.ifPresent(p.first::configurationDidChange);
          if (p.first.getLocalState() != null) {
          analyticsTracker.eventAddProductToCart(p.first.getLocalState(), (long) p.first.getLocalState().getQuantity(), cartCoordinator.serverCartId());
          }
          fragment.hideConfigurationSheet();
          this.cartCoordinator.mergeDuplicates(p.first);
        }));

    subscription.add(
        this.configurationSheetPageViewModelSubject.switchMap(p -> p.second.navigationRequests())
            .subscribe(this.navigationRequests::onNext)
    );

    // Re-subscribes to the events of every current product row each time the product collection
    // changes, and switchMap drops the subscriptions to the previous rows. The seed makes it
    // subscribe to the initial rows right away.
    subscription.add(
        this.cartCoordinator.productCollectionChanges().map(Optional::of).startWithItem(Optional.empty())
            .map(o -> this.currentState.getProductViewModels())
            .switchMap((Function<List<ProductCartItemViewModel>, Observable<ProductCartItemViewModel.Event>>)
                cartItemViewModels -> Observable.merge(
                    F.map(cartItemViewModels, ProductCartItemViewModel::getEvents)
                )
            )
            .subscribe(this::handleCartItemEvent)
    );

    // Same re-subscription pattern for voucher rows; a delete click looks the voucher up by id and
    // removes it from the coordinator.
    subscription.add(
        this.cartCoordinator.voucherCollectionChanges().map(Optional::of).startWithItem(Optional.empty())
            .map(o -> this.currentState.getVoucherViewModels())
            .switchMap(this::deleteVoucherClickIds)
            .subscribe((Consumer<String>) voucherId -> cartCoordinator.remove(cartCoordinator.getVoucher(voucherId)))
    );

    Observable<List<String>> voucherIds =
        this.cartCoordinator.voucherCollectionChanges().map(Optional::of).startWithItem(Optional.empty())
            .map(change -> getCurrentVoucherIds());

    // The drawer gets the current voucher ids at once and again after every voucher change.
    subscription.add(this.promotionsDrawerViewModel.bindCartViewModel(voucherIds));

    // Vouchers applied in the drawer are added to the cart; the same stream also drives the
    // delayed confirmation message.
    subscription.add(
        this.promotionsDrawerViewModel.getAppliedVoucherChanges()
            .subscribe(
                this.cartCoordinator::addVoucher
            )
    );

    // Each cart open builds the order list items once and pairs them with the latest totals; if
    // totals have not emitted yet, withLatestFrom drops the pair and no view event is logged.
    subscription.add(cartOpened
        .switchMap((Function<Object, Observable<Tuple<List<OrderList.OrderListItemSerializable>,
                      com.solletix.core.models.checkout.Checkout.CheckoutTotalsState>>>)
            v -> OrderList.Companion.createItems(cartCoordinator, cartItemViewModelFactory, mainThread)
                .take(1)
                .withLatestFrom(
                    cartCoordinator.getTotals(),
                    (items, totalsState) -> Tuple.create(
                        OrderList.OrderListItemSerializable.Companion.create(items),
                        totalsState)
                )
        )
        .subscribe(payload -> this.analyticsTracker.eventViewCart(payload.first, payload.second))
    );

    // Runs on dispose so the fragment is not held after unbinding and the next getMessage call
    // builds a new pipeline.
    subscription.add(Disposable.fromAction(() -> {
      this.fragment = null;
      this.messageObservable = null;
    }));

    subscription.add(cartAdapter.clickEvents().subscribe(cartItemIndex -> {
      // The adapter index points into the flattened rows, which include the drawer and divider, so
      // it is read from the current snapshot.
      CartItemViewModel cartItem = this.currentState.effectiveCartItems.get(cartItemIndex);

      if (cartItem instanceof ProductCartItemViewModel) {
        ProductCartItemViewModel vm = (ProductCartItemViewModel) cartItem;
        if (!vm.shouldBlockPdvNavigation()) {
          // The product index is asked from the coordinator, ignoring promotions, because the row
          // index counts non-product rows too.
          int productIndex = this.cartCoordinator.getProductIndexIgnorePromotions(vm.getCartItem());

          this.navigationRequests.onNext(new ProductDetailNavigationRequest(CartProductsDatasource.Spec.DEFAULT_CART, productIndex));
        }
      }
    }));

    return subscription;
  }

  /**
   * Web checkout is the default. Native checkout is chosen only when the build supports it and the
   * store's method is NATIVE; a null method or any other value keeps web checkout.
   */
  private NavigationRequest checkoutNavigationRequest() {
    NavigationRequest result = new WebCheckoutNavigationRequest(this.cartCoordinator, this.checkoutCompletionObserver());

    if (!this.storeConfiguration.getBuildSupportsNativeCheckout()) {
      return result;
    }

    Checkout method = storeConfiguration.getCheckoutMethod();

    if (method != null) {
      switch (method) {
        case NATIVE:
          result = new NativeCheckoutNavigationRequest();
          break;
        default:
          break;
      }
    }

    return result;
  }

  /**
   * Any item from the web checkout flow clears the cart; errors are reported as non-fatal and
   * leave the cart as it is.
   */
  private Observer<Object> checkoutCompletionObserver() {
    return new Observer<Object>() {
      @Override
      public void onSubscribe(Disposable d) {}

      @Override
      public void onNext(Object o) {
        cartCoordinator.clear();
      }

      @Override
      public void onError(Throwable e) {
        crashReporter.reportNonFatal(e);
      }

      @Override
      public void onComplete() {}
    };
  }

  private void handleCartItemEvent(ProductCartItemViewModel.Event event) {
    if (event instanceof ProductCartItemViewModel.RemoveEvent) {

      // The returned consumer commits the removal with true and undoes it with false; the once
      // wrapper makes sure only the first call acts.
      Consumer<Boolean> confirm = FnUtils.once(cartCoordinator.removeWithUndo(event.item));

      // Without a view no snackbar is shown, so the confirm consumer is never called.
      View view = this.fragment.getView();
      if (view != null) {
        final Snackbar snackbar = Snackbar.make(
            view,
            this.resources.getString(R.string.cart_remove_undo_snackbar_text),
            Snackbar.LENGTH_LONG);
        snackbar.setAction(
            this.resources.getString(R.string.cart_remove_undo_snackbar_action),
            v -> {
              try {
                // Tapping the undo action passes false to undo the removal.
                confirm.accept(false);
              } catch (Throwable throwable) {
                throwable.printStackTrace();
              }
            }
        );
        snackbar.addCallback(new Snackbar.Callback() {
          @Override
          public void onDismissed(Snackbar snackbar, int event) {
            // Any dismissal other than the action tap commits the removal, including timeout,
            // swipe or being replaced.
            if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
              try {
                confirm.accept(true);
              } catch (Throwable throwable) {
                throwable.printStackTrace();
              }
            }
          }
        });
        snackbar.getView().setMinimumHeight(
            (int) this.resources.getDimension(R.dimen.snackbar_minimum_height)
        );
        ThemingUtils.makeThemable(this.fragment.getContext(), snackbar);
        snackbar.show();
      }
    } else if (event instanceof ProductCartItemViewModel.ChangeQuantityEvent) {
      ProductCartItemViewModel.ChangeQuantityEvent oEvent = (ProductCartItemViewModel.ChangeQuantityEvent) event;
      // A restricted-stock value is applied straight away; otherwise the user picks a quantity in
      // a dialog.
      if (oEvent.restrictedStock != null) {
        cartCoordinator.setItemQuantity(event.item, oEvent.restrictedStock);
      } else {
        this.fragment.showQuantityDialog(oEvent);
      }

    } else if (event instanceof ProductCartItemViewModel.ChangeConfigurationEvent) {
      ConfigurationSheetPageViewModel pageVm = this.pageViewModelFactory.create(
          ((ProductCartItemViewModel.ChangeConfigurationEvent) event).configurableItem,
          event.item.getProductConfigurator(),
          false,
          false,
          true
      );
      // Pushed before the sheet is shown so bind's switchMap is already following this page when
      // the user acts on it.
      this.configurationSheetPageViewModelSubject.onNext(Tuple.create(event.item, pageVm));
      this.fragment.showConfigurationSheet(pageVm);
    }
  }

  /**
   * Lets the bonus product popover emit its navigation through the same stream as the other
   * requests.
   */
  public void bonusProductPopoverNavigationRequests(NavigationRequest request) {
    this.navigationRequests.onNext(request);
  }

  @Override
  public Observable<NavigationRequest> navigationRequests() {
    return this.navigationRequests;
  }

  public Observable<List<String>> getPromotionalItemIdsInCart() {
    // Recomputes the promotional ids of product rows from the current snapshot after each row
    // change; nothing is emitted until the first change event.
    return collectionChangesSubject.map(event -> {
      List<String> skusInCart = new ArrayList<>();
      for (CartItemViewModel vm : this.currentState.effectiveCartItems) {
        if (vm instanceof ProductCartItemViewModel) {
          ProductCartItemViewModel product = (ProductCartItemViewModel) vm;
          if (product.getPromotionalId() != null) {
            skusInCart.add(product.getPromotionalId());
          }
        }
      }
      return skusInCart;
    });
  }

  @Override
  public void onResume() {
    // Paired with onPause so server-state loading runs only while the screen is resumed.
    this.cartCoordinator.beginLoadingServerState();
  }

  @Override
  public void onPause() {
    this.cartCoordinator.endLoadingServerState();
  }

  /**
   * Tells the drawer the cart was opened, forces a server-state update and signals the open for
   * view-cart analytics.
   */
  public void onWillAppear() {
    this.promotionsDrawerViewModel.onCartOpened();
    this.cartCoordinator.triggerServerStateUpdate(true);
    this.cartOpened.onNext(new Object());
  }

  public void onWillDisappear() {
    // Asks the coordinator to settle outstanding item issues when the cart is about to be hidden.
    this.cartCoordinator.softResolveIssues();
  }

  /**
   * Always emits a back request and returns true.
   */
  public boolean onInterceptBackPressed() {
    this.navigationRequests.onNext(BackRequest.INSTANCE);
    return true;
  }

  public PromotionsDrawerViewModel getPromotionsDrawerViewModel() {
    return this.promotionsDrawerViewModel;
  }

  /**
   * Checkout method setting; each constant carries its string value, and only NATIVE changes the
   * checkout request.
   */
  public enum Checkout {
    NATIVE("native"),
    EXTERNAL("external"),
    WEB("web");

    public String value;

    Checkout(String value) {
      this.value = value;
    }
  }
}
