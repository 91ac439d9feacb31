/*
 * Looks up eight child views of a PopoverView by id and stores them in its fields; unbind later
 * sets the same fields back to null. Every lookup is required, so the constructor throws if the
 * layout lacks any of the ids or holds a view of another type under one. The binding keeps the
 * target until unbind, which may run only once.
 */
package com.solletix.core.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.solletix.core.R;
import com.solletix.core.ui.Button;
import com.solletix.core.ui.LoaderButton;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the views of a PopoverView, as ButterKnife would generate it for its @BindView fields.
 */
public class PopoverView_ViewBinding implements Unbinder {
  private PopoverView target;

  @UiThread
  public PopoverView_ViewBinding(PopoverView target) {
    // Uses the view itself as the root to search, for a PopoverView whose children are already
    // inflated.
    this(target, target);
  }

  @UiThread
  public PopoverView_ViewBinding(PopoverView target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException naming the field when the
    // id is missing or the view has another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.description_view, "field 'descriptionView'", TextView.class);
    target.secondaryDescriptionView = Utils.findRequiredViewAsType(source, R.id.secondary_description_view, "field 'secondaryDescriptionView'", TextView.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon_image_view, "field 'iconImageView'", ImageView.class);
    target.positiveButton = Utils.findRequiredViewAsType(source, R.id.positive_button, "field 'positiveButton'", LoaderButton.class);
    target.noThanksButton = Utils.findRequiredViewAsType(source, R.id.no_thanks_button, "field 'noThanksButton'", Button.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.popover_container, "field 'container'", LinearLayout.class);
    target.disabledInfoView = Utils.findRequiredViewAsType(source, R.id.disabled_info, "field 'disabledInfoView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopoverView target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.descriptionView = null;
    target.secondaryDescriptionView = null;
    target.iconImageView = null;
    target.positiveButton = null;
    target.noThanksButton = null;
    target.container = null;
    target.disabledInfoView = null;
  }
}
