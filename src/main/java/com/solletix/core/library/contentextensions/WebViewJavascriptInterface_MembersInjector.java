/*
 * Assigns a WebViewJavascriptInterface's injected controller after the object is built. The
 * component passes a controller provider to create or the constructor. Each injectMembers call
 * then draws one controller from that provider and writes it through the static helper.
 */
package com.solletix.core.library.contentextensions;

import com.solletix.core.library.webviewadvancedextensions.WebViewAdvancedExtensionController;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a WebViewJavascriptInterface that already exists. The fields are assigned
 * directly, so they must stay visible within this package and must not be final.
 */
public final class WebViewJavascriptInterface_MembersInjector implements MembersInjector<WebViewJavascriptInterface> {
  /**
   * Asked once per injectMembers call; whether every call gets the same controller depends on how
   * the component binds it.
   */
  private final Provider<WebViewAdvancedExtensionController> webViewAdvancedExtensionControllerProvider;

  public WebViewJavascriptInterface_MembersInjector(Provider<WebViewAdvancedExtensionController> webViewAdvancedExtensionControllerProvider) {
    this.webViewAdvancedExtensionControllerProvider = webViewAdvancedExtensionControllerProvider;
  }

  public static MembersInjector<WebViewJavascriptInterface> create(Provider<WebViewAdvancedExtensionController> webViewAdvancedExtensionControllerProvider) {
    return new WebViewJavascriptInterface_MembersInjector(webViewAdvancedExtensionControllerProvider);
  }

  @Override
  public void injectMembers(WebViewJavascriptInterface instance) {
    injectWebViewAdvancedExtensionController(instance, webViewAdvancedExtensionControllerProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance; calling it again replaces the
   * controller already assigned.
   */
  public static void injectWebViewAdvancedExtensionController(WebViewJavascriptInterface instance, WebViewAdvancedExtensionController webViewAdvancedExtensionController) {
    instance.webViewAdvancedExtensionController = webViewAdvancedExtensionController;
  }
}
