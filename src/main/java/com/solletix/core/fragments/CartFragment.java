/*
 * Builds the cart screen in code, without a layout file, and drives it from a CartViewModel made
 * anew by the injected factory each time the view is created. onCreateView lays out the header,
 * message, list or empty text, totals, checkout button and a hidden bottom sheet. onViewCreated
 * binds the list adapter, the totals, the text streams, and a BonusProductPopoverController that
 * decides when to open the bonus product popover. Subscriptions made with the view are kept in
 * subs and ended in onDestroyView, while the configuration sheet and the popover each keep one
 * separate subscription that is replaced when a new one opens.
 */
package com.solletix.core.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.adapters.RecyclerViewAdapter;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.theming.utils.ThemingUtils;
import com.solletix.core.library.room.entities.cart.CartServerStatePromotionalItem;
import com.solletix.core.library.room.entities.cart.CartServerStatePromotionalItems;
import com.solletix.core.models.cart.Promotion;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.cart.BonusProductPopoverController;
import com.solletix.core.viewmodels.cart.CartItemViewModel;
import com.solletix.core.viewmodels.cart.CartPromotionsDrawerViewModel;
import com.solletix.core.viewmodels.cart.CartViewModel;
import com.solletix.core.viewmodels.cart.ProductCartItemViewModel;
import com.solletix.core.viewmodels.cart.SectionDividerCartItemViewModel;
import com.solletix.core.viewmodels.cart.VoucherCartItemViewModel;
import com.solletix.core.viewmodels.configuration.ConfigurableItemOptionViewModel;
import com.solletix.core.viewmodels.configuration.ConfigurationSheetPageViewModel;
import com.solletix.core.views.CartPromotionsDrawerView;
import com.solletix.core.views.CartTotalsView;
import com.solletix.core.views.ProductCartItemView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.Unit;

/**
 * The cart: its title, a status message, the list of lines (promotions drawer, products, vouchers)
 * or the empty state, the totals and the checkout button. Line actions open the quantity dialog or
 * the configuration sheet; a tapped in-app message opens the promotion popover, the bonus-product
 * offer (tapped, or when the cart opens with one) the bonus product popover.
 */
public class CartFragment extends Fragment implements FragmentInterface {

  /**
   * Row view types for the list adapter; any item that is not a product, voucher or divider gets
   * the drawer type.
   */
  private static final int TYPE_DRAWER = 0;
  private static final int TYPE_PRODUCT = 1;
  private static final int TYPE_DIVIDER = 2;
  private static final int TYPE_VOUCHER = 3;

  /**
   * Injected fields are filled in onCreate, before onCreateView uses cartFactory and resources.
   */
  @Inject
  CartViewModel.Factory cartFactory;

  @Inject
  Resources resources;

  @Inject
  ThemingEngine themingEngine;

  @Inject
  StoreTheme storeTheme;

  @Inject
  StoreConfiguration storeConfiguration;

  /**
   * UI updates from the view model are observed on this scheduler, and the bonus popover
   * controller is built with it.
   */
  @Inject
  @Named("mainThread")
  Scheduler mainThread;

  /**
   * Null until the first onCreateView, then replaced by a new instance each time the view is
   * recreated.
   */
  private CartViewModel viewModel;
  /**
   * Starts empty, gets the view model at the end of onViewCreated and goes back to empty in
   * onDestroyView; as a BehaviorSubject it replays the latest value to new subscribers.
   */
  private final BehaviorSubject<Optional<CartViewModel>> viewModelSubject = BehaviorSubject.createDefault(Optional.empty());
  /**
   * Receives the tapped close view; the view model gets this stream in bind.
   */
  private final PublishSubject<Object> dismissClicks = PublishSubject.create();
  private final PublishSubject<Unit> checkoutClicks = PublishSubject.create();
  /**
   * Whether the cart is shown, set by onWillAppear and onWillDisAppear and fed to the bonus
   * popover controller; false until the first onWillAppear.
   */
  private final BehaviorSubject<Boolean> cartOpen = BehaviorSubject.createDefault(false);
  private final CompositeDisposable subs = new CompositeDisposable();
  /**
   * Both start disposed, so the dispose() that comes before each replacement has nothing to stop
   * the first time.
   */
  private Disposable sheetSubscription = Disposable.disposed();
  private Disposable popoverSubscription = Disposable.disposed();

  private TextView titleView;
  private TextView messageView;
  private RecyclerView recyclerView;
  private TextView emptyView;
  private CartTotalsView totalsView;
  private FrameLayout sheetContainer;

  public static CartFragment newInstance() {
    return new CartFragment();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SolletixApplication.getComponent().inject(this);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // A new view model for each view, built with this inflater and given the fragment and saved
    // state before any view exists.
    this.viewModel = this.cartFactory.create(inflater);
    this.viewModel.onCreate(this, savedInstanceState);

    FrameLayout root = new FrameLayout(inflater.getContext());
    // showBonusProductPopover adds the popover into this container by this id.
    root.setId(R.id.cart_root);
    root.setBackgroundColor(Color.WHITE);
    LinearLayout content = new LinearLayout(inflater.getContext());
    content.setOrientation(LinearLayout.VERTICAL);

    LinearLayout header = new LinearLayout(inflater.getContext());
    header.setOrientation(LinearLayout.HORIZONTAL);
    TextView closeButton = new TextView(inflater.getContext());
    closeButton.setText("\u2715");
    // The clicked view itself is emitted, since dismissClicks accepts any object.
    closeButton.setOnClickListener(v -> this.dismissClicks.onNext(v));
    this.titleView = new TextView(inflater.getContext());
    this.titleView.setGravity(Gravity.CENTER);
    header.addView(closeButton);
    // Weight 1 with zero width lets the title take the room the close button leaves.
    header.addView(this.titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    content.addView(header);

    this.messageView = new TextView(inflater.getContext());
    this.messageView.setVisibility(View.GONE);
    content.addView(this.messageView);

    this.recyclerView = new RecyclerView(inflater.getContext());
    this.recyclerView.setId(R.id.cart_recycler_view);
    this.recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
    // The list and the empty text both take the leftover height; the showEmptyState subscription
    // keeps only one of them visible.
    content.addView(this.recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

    this.emptyView = new TextView(inflater.getContext());
    this.emptyView.setText(this.resources.getString(R.string.cart_empty_text));
    this.emptyView.setGravity(Gravity.CENTER);
    content.addView(this.emptyView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

    this.totalsView = new CartTotalsView(inflater.getContext());
    content.addView(this.totalsView);

    Button checkoutButton = new Button(inflater.getContext());
    checkoutButton.setId(R.id.cart_checkout_button);
    checkoutButton.setText(this.resources.getString(R.string.cart_checkout_button));
    checkoutButton.setOnClickListener(v -> this.checkoutClicks.onNext(Unit.INSTANCE));
    content.addView(checkoutButton);

    root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    this.sheetContainer = new FrameLayout(inflater.getContext());
    this.sheetContainer.setVisibility(View.GONE);
    // Laid over the bottom of the content and gone until showConfigurationSheet fills it.
    root.addView(this.sheetContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    return root;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Currency format for the store's price locale, shared by every product row bound below.
    NumberFormat priceFormat = NumberFormat.getCurrencyInstance(this.storeConfiguration.getMagentoPriceLocale());

    // The adapter takes the view model as its item source; the three lambdas map an item to a view
    // type, create a row for a type and bind an item to a row.
    RecyclerViewAdapter adapter = new RecyclerViewAdapter(
        this.viewModel,
        item -> item instanceof ProductCartItemViewModel ? TYPE_PRODUCT
            : item instanceof VoucherCartItemViewModel ? TYPE_VOUCHER
            : item instanceof SectionDividerCartItemViewModel ? TYPE_DIVIDER
            : TYPE_DRAWER,
        (parent, type) -> {
          View row;
          if (type == TYPE_PRODUCT) {
            row = new ProductCartItemView(parent.getContext());
          } else if (type == TYPE_DRAWER) {
            row = new CartPromotionsDrawerView(parent.getContext());
          } else {
            // Vouchers and dividers are both plain text rows.
            row = new TextView(parent.getContext());
          }
          row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
          return row;
        },
        (row, item) -> bindRow(row, (CartItemViewModel) item, priceFormat)
    );
    this.recyclerView.setAdapter(adapter);

    // The view model, the adapter, the totals view and each text stream are bound in turn, and all
    // of them go into subs.
    this.subs.add(this.viewModel.bind(this, adapter, this.dismissClicks, this.checkoutClicks));
    this.subs.add(adapter.bind());
    this.subs.add(this.totalsView.bindViewModel(this.viewModel.getCartTotalsViewModel()));
    this.subs.add(this.viewModel.getTitle().observeOn(this.mainThread).subscribe(this.titleView::setText));
    this.subs.add(this.viewModel.showEmptyState().observeOn(this.mainThread).subscribe(change -> {
      // change.value true shows the empty text in place of the list.
      this.emptyView.setVisibility(change.value ? View.VISIBLE : View.GONE);
      this.recyclerView.setVisibility(change.value ? View.GONE : View.VISIBLE);
    }));
    this.subs.add(this.viewModel.getMessage().observeOn(this.mainThread).subscribe(change -> {
      if (change.value.isPresent()) {
        // A present message shows its text; an empty one hides the view.
        this.messageView.setText(change.value.get().text);
        this.messageView.setVisibility(View.VISIBLE);
      } else {
        this.messageView.setVisibility(View.GONE);
      }
    }));
    // buffer(2, 1) gives overlapping windows of the previous and current style class: for A then B
    // the window [A, B] removes A and adds B, and a one-element window only adds.
    this.subs.add(this.viewModel.getStyleClassForMessage().buffer(2, 1).subscribe(pair -> {
      if (pair.size() == 2 && pair.get(0).isPresent()) {
        ThemingUtils.removeStyleClass(this.messageView, pair.get(0).get());
      }
      Optional<String> current = pair.get(pair.size() - 1);
      if (current.isPresent()) {
        ThemingUtils.addStyleClass(this.messageView, current.get());
      }
    }));
    this.subs.add(this.viewModel.inAppMessageTaps().subscribe(index -> {
      // Only a drawer of type CartPromotionsDrawerViewModel can give the tapped in-app message; a
      // null message or a detached fragment shows nothing.
      if (this.viewModel.getPromotionsDrawerViewModel() instanceof CartPromotionsDrawerViewModel) {
        Promotion message = ((CartPromotionsDrawerViewModel) this.viewModel.getPromotionsDrawerViewModel()).inAppMessageAt(index);
        if (message != null && isAdded()) {
          CartPromotionPopoverFragment.newInstance(message).show(getChildFragmentManager(), CartPromotionPopoverFragment.TAG);
        }
      }
    }));
    // A new controller for each view. Its reduced states open the popover only when
    // getDisplayPopover is true, and its inputs are the cart's promotional items, whether the cart
    // is open, the promotional item ids already in the cart and the bonus offer taps.
    BonusProductPopoverController bonusPopovers = new BonusProductPopoverController(this.mainThread);
    this.subs.add(bonusPopovers.reduce().filter(BonusProductPopoverController.State::getDisplayPopover)
        .subscribe(state -> showBonusProductPopover(state.getPromotionalItems())));
    this.subs.add(bonusPopovers.bind(this.viewModel.getPromotionalItems(), this.cartOpen,
        this.viewModel.getPromotionalItemIdsInCart(), this.viewModel.bonusProductPromotionTaps()));
    // Published last, once every binding above is in place.
    this.viewModelSubject.onNext(Optional.of(this.viewModel));
  }

  /** Offers the bonus products over the cart; the products it opens are the cart's requests. */
  private void showBonusProductPopover(CartServerStatePromotionalItems items) {
    // Does nothing when the fragment is detached, items is null or a popover with this tag is
    // already there, so this method never adds a second one beside the first.
    if (!isAdded() || items == null || getChildFragmentManager().findFragmentByTag(PopoverFragment.TAG) != null) {
      return;
    }
    // The product ids keep the order of items.getItemIds().
    List<String> productIds = new ArrayList<>();
    for (CartServerStatePromotionalItem item : items.getItemIds()) {
      productIds.add(item.getProductId());
    }
    PopoverFragment popover = PopoverFragment.Companion.newInstance(
        new PopoverFragment.Arguments.BonusProduct(items.getPromotionalItemId(), productIds, null, null));
    // commitNowAllowingStateLoss adds the popover synchronously, even after the fragment's state
    // has been saved.
    getChildFragmentManager().beginTransaction().add(R.id.cart_root, popover, PopoverFragment.TAG).commitNowAllowingStateLoss();
    // The previous popover's forwarding ends before the new one starts.
    this.popoverSubscription.dispose();
    // Forwards the popover's navigation requests to the cart view model whenever the popover has a
    // view model; switchMap follows only the latest one.
    this.popoverSubscription = popover.getFragmentViewModel().filter(Optional::isPresent)
        .switchMap(vm -> vm.get().navigationRequests())
        .subscribe(this.viewModel::bonusProductPopoverNavigationRequests);
  }

  /**
   * Binds a row by item type and returns what undoes the binding; dividers and unknown items
   * return null.
   */
  private Disposable bindRow(View row, CartItemViewModel item, NumberFormat priceFormat) {
    if (item instanceof ProductCartItemViewModel) {
      return ((ProductCartItemView) row).bindViewModel((ProductCartItemViewModel) item, priceFormat);
    } else if (item instanceof CartPromotionsDrawerViewModel) {
      return ((CartPromotionsDrawerView) row).bindViewModel((CartPromotionsDrawerViewModel) item);
    } else if (item instanceof VoucherCartItemViewModel) {
      VoucherCartItemViewModel voucher = (VoucherCartItemViewModel) item;
      ((TextView) row).setText(voucher.getTitle() + "\n" + voucher.getDescription());
      // A long press on a voucher row asks its view model to delete it; disposing the returned
      // Disposable removes the listener again.
      row.setOnLongClickListener(v -> {
        voucher.onDeleteButtonClicked();
        return true;
      });
      return Disposable.fromAction(() -> row.setOnLongClickListener(null));
    } else if (item instanceof SectionDividerCartItemViewModel) {
      ((TextView) row).setText(((SectionDividerCartItemViewModel) item).getTitle());
    }
    return null;
  }

  @Override
  public void onResume() {
    super.onResume();
    this.viewModel.onResume();
  }

  @Override
  public void onPause() {
    // The view model pauses before the fragment does.
    this.viewModel.onPause();
    super.onPause();
  }

  @Override
  public void onDestroyView() {
    // clear() ends the subscriptions but keeps subs usable for the next onViewCreated.
    this.subs.clear();
    this.sheetSubscription.dispose();
    this.popoverSubscription.dispose();
    // Subscribers learn that the view model is gone.
    this.viewModelSubject.onNext(Optional.empty());
    super.onDestroyView();
  }

  /** The cart is about to be shown. */
  public void onWillAppear() {
    // Can be called before a view exists; the view model is then skipped, but cartOpen is still
    // updated.
    if (this.viewModel != null) {
      this.viewModel.onWillAppear();
    }
    this.cartOpen.onNext(true);
  }

  /** The cart is about to be hidden. */
  public void onWillDisAppear() {
    if (this.viewModel != null) {
      this.viewModel.onWillDisappear();
    }
    this.cartOpen.onNext(false);
  }

  public void showQuantityDialog(ProductCartItemViewModel.ChangeQuantityEvent event) {
    // Shown as a child dialog, so it belongs to this fragment's child fragment manager.
    CartQuantityDialogFragment.newInstance(event).show(getChildFragmentManager(), CartQuantityDialogFragment.TAG);
  }

  /** Shows the options of one configurable item of a line; a tap on an option chooses it. */
  public void showConfigurationSheet(ConfigurationSheetPageViewModel pageViewModel) {
    // Any open sheet is torn down first: its subscriptions are disposed and its views removed
    // before the new sheet is built.
    this.sheetSubscription.dispose();
    this.sheetContainer.removeAllViews();
    LinearLayout sheet = new LinearLayout(requireContext());
    sheet.setOrientation(LinearLayout.VERTICAL);
    TextView title = new TextView(requireContext());
    title.setText(pageViewModel.getTitle());
    sheet.addView(title);
    RecyclerView options = new RecyclerView(requireContext());
    options.setLayoutManager(new LinearLayoutManager(requireContext()));
    // Every option uses view type 0 and a text row whose enabled state follows the option's
    // isEnabled stream.
    RecyclerViewAdapter adapter = new RecyclerViewAdapter(
        pageViewModel,
        option -> 0,
        (parent, type) -> {
          TextView row = new TextView(parent.getContext());
          row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
          return row;
        },
        (row, item) -> {
          ConfigurableItemOptionViewModel option = (ConfigurableItemOptionViewModel) item;
          ((TextView) row).setText(option.getName());
          return option.isEnabled().subscribe(row::setEnabled);
        }
    );
    options.setAdapter(adapter);
    sheet.addView(options);
    this.sheetContainer.addView(sheet);
    this.sheetContainer.setVisibility(View.VISIBLE);
    CompositeDisposable sheetSubs = new CompositeDisposable();
    sheetSubs.add(adapter.bind());
    // The sheet's view model gets the adapter's clicks and a second input that never emits.
    sheetSubs.add(pageViewModel.bind(adapter.clickEvents(), Observable.never()));
    // Both bindings end together when the sheet is hidden or replaced.
    this.sheetSubscription = sheetSubs;
  }

  public void hideConfigurationSheet() {
    this.sheetSubscription.dispose();
    this.sheetContainer.removeAllViews();
    this.sheetContainer.setVisibility(View.GONE);
  }

  // region FragmentInterface

  @Override
  public boolean onInterceptBackPressed() {
    // A visible sheet takes the back press first and is closed; the null check covers calls before
    // a view exists.
    if (this.sheetContainer != null && this.sheetContainer.getVisibility() == View.VISIBLE) {
      hideConfigurationSheet();
      return true;
    }
    // Otherwise the view model decides, and with no view model the press is not intercepted.
    return this.viewModel != null && this.viewModel.onInterceptBackPressed();
  }

  @Override
  public Observable<Optional<CartViewModel>> getFragmentViewModel() {
    // The same subject on every call, so subscribers see each later change.
    return this.viewModelSubject;
  }

  @Override
  public Fragment asFragment() {
    return this;
  }

  // endregion
}
