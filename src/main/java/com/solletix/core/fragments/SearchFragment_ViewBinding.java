/*
 * Connects a SearchFragment's view fields to the views of an inflated layout and releases them
 * again. The constructor looks up each view in the source hierarchy by id and assigns it, with its
 * type, to the matching field of the target. unbind sets those same fields back to null and
 * forgets the target. A binding is meant to be unbound once: the stored target reference also
 * records whether the binding is still live.
 */
package com.solletix.core.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.solletix.core.R;
import com.solletix.core.ui.Button;
import com.solletix.core.ui.FilterButton;
import com.solletix.core.ui.IconButton;
import com.solletix.core.views.CategoryNavigationTreeView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the views of a SearchFragment, as ButterKnife would generate it for its @BindView fields.
 */
public class SearchFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. The constructor sets it and unbind nulls it, so null
   * means the bindings were already released.
   */
  private SearchFragment target;

  /**
   * Must run on the main thread. Every lookup is required: if an id is absent from source or the
   * view is not of the requested type, the ButterKnife helper throws and names the field from the
   * description string, and the fields after it stay unset.
   */
  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    target.transparentLayer = Utils.findRequiredViewAsType(source, R.id.transparentLayer, "field 'transparentLayer'", View.class);
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'searchIcon'", ImageView.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", EditText.class);
    target.clearButton = Utils.findRequiredViewAsType(source, R.id.search_clear_button, "field 'clearButton'", IconButton.class);
    target.barcodeScannerButton = Utils.findRequiredViewAsType(source, R.id.barcode_scanner_icon, "field 'barcodeScannerButton'", IconButton.class);
    target.stateContainer = Utils.findRequiredViewAsType(source, R.id.state_container, "field 'stateContainer'", FrameLayout.class);
    target.resultsHeaderText = Utils.findRequiredViewAsType(source, R.id.result_header_text, "field 'resultsHeaderText'", TextView.class);
    target.resultsHeaderTextBar = Utils.findRequiredViewAsType(source, R.id.result_header_text_bar, "field 'resultsHeaderTextBar'", AppBarLayout.class);
    target.secondaryEmptyText = Utils.findRequiredViewAsType(source, R.id.secondary_empty_text, "field 'secondaryEmptyText'", TextView.class);
    target.filterButton = Utils.findRequiredViewAsType(source, R.id.filter_button, "field 'filterButton'", FilterButton.class);
    // The category tree is looked up under the id structure, not under an id that matches the
    // field name.
    target.categoryNavigationTreeView = Utils.findRequiredViewAsType(source, R.id.structure, "field 'categoryNavigationTreeView'", CategoryNavigationTreeView.class);
    target.resetButton = Utils.findRequiredViewAsType(source, R.id.reset_button, "field 'resetButton'", Button.class);
    target.recentlyViewedContainer = Utils.findRequiredViewAsType(source, R.id.recently_viewed_container, "field 'recentlyViewedContainer'", FrameLayout.class);
    target.resetButtonRecentyViewed = Utils.findRequiredViewAsType(source, R.id.reset_button_recently_viewed, "field 'resetButtonRecentyViewed'", Button.class);
    target.stateContainerNoResultsRecentlyViewed = Utils.findRequiredViewAsType(source, R.id.state_container_no_results_recently_viewed, "field 'stateContainerNoResultsRecentlyViewed'", NestedScrollView.class);
    target.secondaryEmptyTextRecentlyViewed = Utils.findRequiredViewAsType(source, R.id.secondary_empty_text_recently_viewed, "field 'secondaryEmptyTextRecentlyViewed'", TextView.class);
    target.recentlyViewedEmptyStateContainer = Utils.findRequiredViewAsType(source, R.id.recently_viewed_empty_state_container, "field 'recentlyViewedEmptyStateContainer'", FrameLayout.class);
  }

  /**
   * Subclass bindings that override this must call it, as CallSuper requires. A second call throws
   * because the first call already cleared target.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later call fail the check above.
    this.target = null;

    // Nulls every field the constructor set, so the fragment stops holding views of a destroyed
    // layout. This list must match the constructor's lookups one for one.
    target.transparentLayer = null;
    target.searchIcon = null;
    target.searchText = null;
    target.clearButton = null;
    target.barcodeScannerButton = null;
    target.stateContainer = null;
    target.resultsHeaderText = null;
    target.resultsHeaderTextBar = null;
    target.secondaryEmptyText = null;
    target.filterButton = null;
    target.categoryNavigationTreeView = null;
    target.resetButton = null;
    target.recentlyViewedContainer = null;
    target.resetButtonRecentyViewed = null;
    target.stateContainerNoResultsRecentlyViewed = null;
    target.secondaryEmptyTextRecentlyViewed = null;
    target.recentlyViewedEmptyStateContainer = null;
  }
}
