/*
 * Assigns the extension manager of an existing ProductInfoView from its provider.
 */
package com.solletix.core.views;

import com.solletix.core.extensions.ProductInfoViewExtension;
import com.solletix.core.extensions.ProductInfoViewExtensionPoint;
import com.solletix.core.library.extensions.ExtensionManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the extension manager of a ProductInfoView.
 */
public final class ProductInfoView_MembersInjector implements MembersInjector<ProductInfoView> {
  private final Provider<ExtensionManager<ProductInfoViewExtensionPoint, ProductInfoViewExtension>> extensionManagerProvider;

  public ProductInfoView_MembersInjector(Provider<ExtensionManager<ProductInfoViewExtensionPoint, ProductInfoViewExtension>> extensionManagerProvider) {
    this.extensionManagerProvider = extensionManagerProvider;
  }

  public static MembersInjector<ProductInfoView> create(Provider<ExtensionManager<ProductInfoViewExtensionPoint, ProductInfoViewExtension>> extensionManagerProvider) {
    return new ProductInfoView_MembersInjector(extensionManagerProvider);
  }

  @Override
  public void injectMembers(ProductInfoView instance) {
    // ProductInfoView's init calls loadExtensions right after the component's inject call. The
    // manager must be set here before that call returns, or reading the lateinit field throws.
    injectExtensionManager(instance, extensionManagerProvider.get());
  }

  /**
   * Writes the field directly, for callers that already hold a manager instance.
   */
  public static void injectExtensionManager(ProductInfoView instance, ExtensionManager<ProductInfoViewExtensionPoint, ProductInfoViewExtension> extensionManager) {
    instance.extensionManager = extensionManager;
  }
}
