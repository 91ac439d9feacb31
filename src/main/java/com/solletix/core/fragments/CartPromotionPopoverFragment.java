/*
 * Popover dialog for one cart promotion, built in code without a layout file. newInstance stores
 * the promotion in a field, and onCreate injects dependencies and then builds the view model only
 * when that field is set. onCreateView creates the scrim and card and starts loading the image.
 * onViewCreated reports the presentation and closes the dialog on the view model's result. Both of
 * these subscriptions share one container that onDestroyView clears.
 */
package com.solletix.core.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.models.cart.Promotion;
import com.solletix.core.viewmodels.cart.CartPromotionPopoverViewModel;

import javax.inject.Inject;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Shows one promotion of the cart over a scrim: image, title, description, and the promotion's
 * add button when it has one. Its presentation is reported to analytics. The promotion is handed
 * over in memory, so a popover recreated without it closes itself.
 */
public class CartPromotionPopoverFragment extends DialogFragment {

  public static final String TAG = "CartPromotionPopoverFragment";

  @Inject
  CartPromotionPopoverViewModel.Factory viewModelFactory;

  @Inject
  StoreTheme storeTheme;

  @Inject
  AnalyticsTracker analyticsTracker;

  /**
   * Kept only in memory and never written to the arguments, so after recreation it is null and no
   * view model is built.
   */
  private Promotion promotion;
  private CartPromotionPopoverViewModel viewModel;
  /**
   * Cleared in onDestroyView rather than disposed, so it can take new subscriptions if the view is
   * created again.
   */
  private final CompositeDisposable subs = new CompositeDisposable();

  public static CartPromotionPopoverFragment newInstance(Promotion promotion) {
    CartPromotionPopoverFragment fragment = new CartPromotionPopoverFragment();
    fragment.promotion = promotion;
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come first: the factory is used on the next lines and storeTheme is read in
    // onCreateView.
    SolletixApplication.getComponent().inject(this);
    if (this.promotion != null) {
      this.viewModel = this.viewModelFactory.create(this.promotion);
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    FrameLayout scrim = new FrameLayout(inflater.getContext());
    // The scrim alpha is scaled to the 0 to 255 range that setAlphaComponent requires; for example
    // 0.6 gives (int) 153.0, which is 153. A value outside 0 to 1 would give an out-of-range
    // alpha.
    scrim.setBackgroundColor(ColorUtils.setAlphaComponent(Color.BLACK, (int) (255 * this.storeTheme.getScrimAlpha())));
    // Without a view model only the empty scrim is shown, and onViewCreated then closes the
    // dialog.
    if (this.viewModel == null) {
      return scrim;
    }
    scrim.setOnClickListener(v -> this.viewModel.onDismissed());

    LinearLayout card = new LinearLayout(inflater.getContext());
    card.setOrientation(LinearLayout.VERTICAL);
    card.setBackgroundColor(Color.WHITE);
    ImageView image = new ImageView(inflater.getContext());
    // Hidden until the image stream reports a drawable, so a promotion without an image takes no
    // space.
    image.setVisibility(View.GONE);
    card.addView(image);
    TextView title = new TextView(inflater.getContext());
    title.setText(this.viewModel.getItemViewModel().getTitle());
    card.addView(title);
    TextView description = new TextView(inflater.getContext());
    description.setText(this.viewModel.getItemViewModel().getDescription());
    card.addView(description);
    if (this.viewModel.getShowsPositiveButton()) {
      TextView positive = new TextView(inflater.getContext());
      positive.setText(this.viewModel.getItemViewModel().getAddButtonTitle());
      positive.setOnClickListener(v -> this.viewModel.onPositiveButtonClicked());
      card.addView(positive);
    }
    TextView dismiss = new TextView(inflater.getContext());
    dismiss.setText(R.string.cart_promotion_popover_dismiss);
    dismiss.setOnClickListener(v -> this.viewModel.onDismissed());
    card.addView(dismiss);
    scrim.addView(card, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

    // A present value shows the drawable and an empty one keeps the image hidden. Because an error
    // handler is passed, a failed load just hides the image instead of reaching RxJava's global
    // error handler.
    this.subs.add(this.viewModel.getItemViewModel().image(inflater.getContext()).subscribe(maybe -> {
      image.setImageDrawable(maybe.getValueOrNull());
      image.setVisibility(maybe.isPresent() ? View.VISIBLE : View.GONE);
    }, e -> image.setVisibility(View.GONE)));
    return scrim;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (this.viewModel == null) {
      // The state-loss variant avoids the exception that a plain dismiss throws once the
      // fragment's state has been saved.
      dismissAllowingStateLoss();
      return;
    }
    // Runs on every view creation, so a popover whose view is rebuilt reports its presentation
    // again.
    this.analyticsTracker.eventPresentedPopoverOfPromotion(
        this.viewModel.getItemViewModel().getPromotionId(),
        this.viewModel.getItemViewModel().getTitle(),
        TAG);
    // Any result closes the popover; the emitted value is ignored here.
    this.subs.add(this.viewModel.result().subscribe(positive -> dismissAllowingStateLoss()));
  }

  @Override
  public void onDestroyView() {
    this.subs.clear();
    super.onDestroyView();
  }

  /**
   * Returns null when the fragment was recreated without a promotion.
   */
  public CartPromotionPopoverViewModel getViewModel() {
    return this.viewModel;
  }
}
