/*
 * Fills a LookbookVideoProductItemView's five view fields from its hierarchy and clears them on
 * unbind. Each lookup is required, so a missing id or a view of another type throws at once,
 * naming the field in the message. An instance binds one target and can be unbound once.
 */
package com.solletix.core.views.lookbooks;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.solletix.core.R;
import com.solletix.core.ui.IconButton;
import com.solletix.core.views.ProductInfoView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the views of a LookbookVideoProductItemView, as ButterKnife would generate it for its @BindView fields.
 */
public class LookbookVideoProductItemView_ViewBinding implements Unbinder {
  private LookbookVideoProductItemView target;

  @UiThread
  public LookbookVideoProductItemView_ViewBinding(LookbookVideoProductItemView target) {
    // The target is its own source, so ids are looked up inside the item view.
    this(target, target);
  }

  @UiThread
  public LookbookVideoProductItemView_ViewBinding(LookbookVideoProductItemView target, View source) {
    this.target = target;

    target.productItemLoadedLayout = Utils.findRequiredViewAsType(source, R.id.product_item_loaded_layout, "field 'productItemLoadedLayout'", RelativeLayout.class);
    target.productItemLoadingLayout = Utils.findRequiredViewAsType(source, R.id.product_item_loading_layout, "field 'productItemLoadingLayout'", ShimmerFrameLayout.class);
    target.productInfoView = Utils.findRequiredViewAsType(source, R.id.product_info_view, "field 'productInfoView'", ProductInfoView.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.favoriteButton = Utils.findRequiredViewAsType(source, R.id.favorite_button, "field 'favoriteButton'", IconButton.class);
  }

  /**
   * A subclass that overrides unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    LookbookVideoProductItemView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the target's references to its child views.
    target.productItemLoadedLayout = null;
    target.productItemLoadingLayout = null;
    target.productInfoView = null;
    target.itemImage = null;
    target.favoriteButton = null;
  }
}
