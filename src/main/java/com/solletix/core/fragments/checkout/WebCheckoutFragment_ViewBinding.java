/*
 * Looks up seven views by id under a root view, stores them in a WebCheckoutFragment's fields, and
 * nulls them all again in unbind. The constructor does every lookup once, and ButterKnife's Utils
 * throws if an id is missing, naming the field in the message. The typed lookups also throw when
 * the view is of the wrong class. unbind clears target before anything else, so each binding can
 * be unbound only once.
 */
package com.solletix.core.fragments.checkout;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.solletix.core.R;
import com.solletix.core.ui.TextToolbar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the views of a WebCheckoutFragment, as ButterKnife would generate it for its @BindView fields.
 */
public class WebCheckoutFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind checks it to detect a repeated call.
   */
  private WebCheckoutFragment target;

  @UiThread
  public WebCheckoutFragment_ViewBinding(WebCheckoutFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // The only untyped lookup here, so this field gets a plain View and any view class with this
    // id is accepted.
    target.loadingContainer = Utils.findRequiredView(source, R.id.loading_container, "field 'loadingContainer'");
    target.completionContainer = Utils.findRequiredViewAsType(source, R.id.completion_container, "field 'completionContainer'", ViewGroup.class);
    target.browserContainer = Utils.findRequiredViewAsType(source, R.id.browser_container, "field 'browserContainer'", ViewGroup.class);
    target.loadingPrimaryTextView = Utils.findRequiredViewAsType(source, R.id.loading_primary_text_view, "field 'loadingPrimaryTextView'", TextView.class);
    target.loadingSecondaryTextView = Utils.findRequiredViewAsType(source, R.id.loading_secondary_text_view, "field 'loadingSecondaryTextView'", TextView.class);
    target.textToolbar = Utils.findRequiredViewAsType(source, R.id.text_toolbar, "field 'textToolbar'", TextToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebCheckoutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails at the null check instead of running
    // again on an already-cleared fragment.
    this.target = null;

    // Nulling every field drops the fragment's references to the view tree, so the views can be
    // freed even while the fragment object stays alive.
    target.webView = null;
    target.loadingContainer = null;
    target.completionContainer = null;
    target.browserContainer = null;
    target.loadingPrimaryTextView = null;
    target.loadingSecondaryTextView = null;
    target.textToolbar = null;
  }
}
