package com.solletix.core.library.injection;

import com.solletix.core.SolletixApplication;
import com.solletix.core.activities.MainActivity;
import com.solletix.core.fragments.BarcodeScannerFragment;
import com.solletix.core.fragments.CartFragment;
import com.solletix.core.fragments.CartPromotionPopoverFragment;
import com.solletix.core.fragments.CartQuantityDialogFragment;
import com.solletix.core.fragments.CatalogBrowseFragment;
import com.solletix.core.fragments.ComponentFragment;
import com.solletix.core.fragments.ConfirmationDialogFragment;
import com.solletix.core.fragments.ContentExtensionFragment;
import com.solletix.core.fragments.FavoritesFragment;
import com.solletix.core.fragments.FilterableProductListFragment;
import com.solletix.core.fragments.FullscreenOverlayFragment;
import com.solletix.core.fragments.HomeWallFragment;
import com.solletix.core.fragments.InAppBrowserFragment;
import com.solletix.core.fragments.ProductDetailFragment;
import com.solletix.core.fragments.ProductListFragment;
import com.solletix.core.fragments.SearchFragment;
import com.solletix.core.fragments.SettingsFragment;
import com.solletix.core.fragments.SortingAndFilterListFragment;
import com.solletix.core.fragments.StoreLocatorDetailFragment;
import com.solletix.core.fragments.StoreLocatorOverviewFragment;
import com.solletix.core.fragments.StorefrontPickerFragment;
import com.solletix.core.fragments.accounts.AccountActivationFragment;
import com.solletix.core.fragments.accounts.AccountContainerFragment;
import com.solletix.core.fragments.accounts.AccountCreationFragment;
import com.solletix.core.fragments.accounts.AccountEditFragment;
import com.solletix.core.fragments.accounts.AccountLoginFragment;
import com.solletix.core.fragments.accounts.AccountPasswordRecoveryFragment;
import com.solletix.core.fragments.accounts.AccountWebComponentFragment;
import com.solletix.core.fragments.accounts.AccountsMainFragment;
import com.solletix.core.fragments.checkout.CheckoutAddressesFragment;
import com.solletix.core.fragments.checkout.CheckoutCompletionFragment;
import com.solletix.core.fragments.checkout.CheckoutContainerFragment;
import com.solletix.core.fragments.checkout.CheckoutLoadingFragment;
import com.solletix.core.fragments.checkout.CheckoutOverviewFragment;
import com.solletix.core.fragments.checkout.CheckoutPickupPointsFragment;
import com.solletix.core.fragments.checkout.CheckoutSelectMethodFragment;
import com.solletix.core.fragments.checkout.WebCheckoutFragment;
import com.solletix.core.fragments.contentpages.ContentPagesTocFragment;
import com.solletix.core.fragments.lookbooks.LookDetailFragment;
import com.solletix.core.fragments.lookbooks.LookbookFragment;
import com.solletix.core.fragments.lookbooks.LookbooksFragment;
import com.solletix.core.fragments.navigation.ContentFragment;
import com.solletix.core.fragments.navigation.ContentItemContainerFragment;
import com.solletix.core.fragments.navigation.LookbookContainerFragment;
import com.solletix.core.fragments.navigation.ShopContainerFragment;
import com.solletix.core.fragments.onboarding.OnboardingContainerFragment;
import com.solletix.core.fragments.onboarding.OnboardingLoyaltyFragment;
import com.solletix.core.library.presentation.OverlayPresentationController;
import com.solletix.core.library.recommendations.PersonalRecommendations;
import com.solletix.core.library.theming.HierarchyListener;
import com.solletix.core.services.SolletixFirebaseMessagingService;
import com.solletix.core.ui.AutoResizeTextView;
import com.solletix.core.ui.DateInputText;
import com.solletix.core.ui.Spinner;
import com.solletix.core.ui.SpinnerItem;
import com.solletix.core.ui.TextToolbar;
import com.solletix.core.ui.TextViewWithImages;
import com.solletix.core.ui.Toolbar;
import com.solletix.core.viewmodels.CatalogBrowsePageViewModel;
import com.solletix.core.viewmodels.FullscreenGalleryActivityViewModel;
import com.solletix.core.viewmodels.ProductInfoViewModel;
import com.solletix.core.viewmodels.ProductListFragmentViewModel;
import com.solletix.core.viewmodels.StoreListItemViewModel;
import com.solletix.core.viewmodels.checkout.PickUpPointItemViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.CatalogBrowseNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest;
import com.solletix.core.views.AccountsMainHeaderView;
import com.solletix.core.views.AvatarView;
import com.solletix.core.views.CartButton;
import com.solletix.core.views.CartPromotionsDrawerView;
import com.solletix.core.views.CartTotalsView;
import com.solletix.core.views.CategoryRecommendationsListView;
import com.solletix.core.views.ConfigurableItemOptionView;
import com.solletix.core.views.HomeWallProductListTileView;
import com.solletix.core.views.HorizontalProductListView;
import com.solletix.core.views.LoyaltyInfoView;
import com.solletix.core.views.LoyaltyPromoBannerView;
import com.solletix.core.views.NotifyMePopoverView;
import com.solletix.core.views.OpeningTimesListView;
import com.solletix.core.views.PickUpPointItemView;
import com.solletix.core.views.PickUpPointSelectionView;
import com.solletix.core.views.PopoverView;
import com.solletix.core.views.PricePairView;
import com.solletix.core.views.ProductAnnotationLayout;
import com.solletix.core.views.ProductCartItemView;
import com.solletix.core.views.ProductConfigurationButtonView;
import com.solletix.core.views.ProductDetailItemView;
import com.solletix.core.views.ProductInfoView;
import com.solletix.core.views.ProductItemView;
import com.solletix.core.views.ProductLoadingErrorView;
import com.solletix.core.views.StoreListItemsViewModel;
import com.solletix.core.views.StorefrontItemView;
import com.solletix.core.views.gallery.GalleryViewPager;
import com.solletix.core.views.productdescription.ProductDescriptionGlanceItemViewable;
import com.solletix.core.views.sorting.SortingSelectionView;
import com.solletix.core.workers.AnalyticsEventUploadWork;

/**
 * Members-injection entry point for ApplicationComponent. Each overload takes an instance the
 * caller has already built and hands it unchanged to its own inject helper. Nothing is created or
 * returned, and no null check is made here. Because the class is final and implements the
 * interface, every inject method declared in ApplicationComponent needs a matching overload here
 * or the class will not compile. Adding or removing a type therefore means changing both places
 * together.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Java picks the overload from the argument's static type at compile time, not its runtime
   * class. If the caller's variable is typed as a supertype that has its own overload, that
   * supertype's helper runs, and fields declared only on the subclass stay unset. Callers should
   * pass a reference of the exact type they want injected.
   */
  @Override
  public void inject(final HierarchyListener hierarchyListener) {
    // This level keeps no state between calls. Calling inject twice on the same object runs the
    // helper twice, and no call order between different objects is enforced here.
    injectHierarchyListener(hierarchyListener);
  }

  /**
   * The application instance goes through the same path as every other type here. Nothing in this
   * method distinguishes it, so any ordering relative to other inject calls is up to the caller.
   */
  @Override
  public void inject(final SolletixApplication solletixApplication) {
    injectSolletixApplication(solletixApplication);
  }

  @Override
  public void inject(final MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(final ProductInfoViewModel productInfoViewModel) {
    injectProductInfoViewModel(productInfoViewModel);
  }

  @Override
  public void inject(
      final FullscreenGalleryActivityViewModel fullscreenGalleryActivityViewModel) {
    injectFullscreenGalleryActivityViewModel(fullscreenGalleryActivityViewModel);
  }

  @Override
  public void inject(final ProductDetailFragment productDetailFragment) {
    injectProductDetailFragment(productDetailFragment);
  }

  @Override
  public void inject(final CatalogBrowseFragment catalogBrowseFragment) {
    injectCatalogBrowseFragment(catalogBrowseFragment);
  }

  @Override
  public void inject(final ContentExtensionFragment contentExtensionFragment) {
    injectContentExtensionFragment(contentExtensionFragment);
  }

  @Override
  public void inject(final FilterableProductListFragment filterableProductListFragment) {
    injectFilterableProductListFragment(filterableProductListFragment);
  }

  @Override
  public void inject(final SortingAndFilterListFragment sortingAndFilterListFragment) {
    injectSortingAndFilterListFragment(sortingAndFilterListFragment);
  }

  @Override
  public void inject(final OnboardingContainerFragment onboardingContainerFragment) {
    injectOnboardingContainerFragment(onboardingContainerFragment);
  }

  @Override
  public void inject(final OnboardingLoyaltyFragment onboardingLoyaltyFragment) {
    injectOnboardingLoyaltyFragment(onboardingLoyaltyFragment);
  }

  @Override
  public void inject(final ShopContainerFragment shopContainerFragment) {
    injectShopContainerFragment(shopContainerFragment);
  }

  @Override
  public void inject(final AccountContainerFragment accountContainerFragment) {
    injectAccountContainerFragment(accountContainerFragment);
  }

  @Override
  public void inject(final LookbookContainerFragment lookbookContainerFragment) {
    injectLookbookContainerFragment(lookbookContainerFragment);
  }

  @Override
  public void inject(final AccountsMainFragment accountsMainFragment) {
    injectAccountsMainFragment(accountsMainFragment);
  }

  @Override
  public void inject(final SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  @Override
  public void inject(final ProductListFragment productListFragment) {
    injectProductListFragment(productListFragment);
  }

  @Override
  public void inject(final FavoritesFragment favoritesFragment) {
    injectFavoritesFragment(favoritesFragment);
  }

  @Override
  public void inject(final CartFragment cartFragment) {
    injectCartFragment(cartFragment);
  }

  @Override
  public void inject(final ContentFragment contentFragment) {
    injectContentFragment(contentFragment);
  }

  @Override
  public void inject(final CheckoutContainerFragment checkoutContainerFragment) {
    injectCheckoutContainerFragment(checkoutContainerFragment);
  }

  @Override
  public void inject(final CheckoutLoadingFragment checkoutLoadingFragment) {
    injectCheckoutLoadingFragment(checkoutLoadingFragment);
  }

  @Override
  public void inject(final CheckoutAddressesFragment checkoutAddressesFragment) {
    injectCheckoutAddressesFragment(checkoutAddressesFragment);
  }

  @Override
  public void inject(final CheckoutOverviewFragment checkoutOverviewFragment) {
    injectCheckoutOverviewFragment(checkoutOverviewFragment);
  }

  @Override
  public void inject(final CheckoutSelectMethodFragment checkoutSelectMethodFragment) {
    injectCheckoutSelectMethodFragment(checkoutSelectMethodFragment);
  }

  /**
   * Parameter names in these overrides do not have to match the interface or the helper. Only the
   * parameter type decides which method is called, so renaming a parameter is harmless.
   */
  @Override
  public void inject(final ProductCartItemView cartItemView) {
    injectProductCartItemView(cartItemView);
  }

  @Override
  public void inject(final CartTotalsView cartTotalsView) {
    injectCartTotalsView(cartTotalsView);
  }

  @Override
  public void inject(final ProductDetailItemView productDetailItemView) {
    injectProductDetailItemView(productDetailItemView);
  }

  @Override
  public void inject(final ProductItemView productItemView) {
    injectProductItemView(productItemView);
  }

  @Override
  public void inject(final ProductInfoView productInfoView) {
    injectProductInfoView(productInfoView);
  }

  @Override
  public void inject(final GalleryViewPager galleryViewPager) {
    injectGalleryViewPager(galleryViewPager);
  }

  /**
   * TextToolbar and Toolbar each have their own overload. Which helper runs depends only on the
   * static type at the call site, as described for the first overload.
   */
  @Override
  public void inject(final TextToolbar textToolbar) {
    injectTextToolbar(textToolbar);
  }

  /**
   * If an argument's static type fits two of these overloads and neither type is more specific,
   * the call fails to compile as ambiguous. A cast to one parameter type selects the helper.
   */
  @Override
  public void inject(
      final ProductDescriptionGlanceItemViewable productDescriptionGlanceItemViewable) {
    injectProductDescriptionGlanceItemViewable(productDescriptionGlanceItemViewable);
  }

  @Override
  public void inject(final ConfigurableItemOptionView optionView) {
    injectConfigurableItemOptionView(optionView);
  }

  @Override
  public void inject(
      final ProductConfigurationButtonView productConfigurationButtonView) {
    injectProductConfigurationButtonView(productConfigurationButtonView);
  }

  @Override
  public void inject(final CartButton cartButton) {
    injectCartButton(cartButton);
  }

  @Override
  public void inject(final TextViewWithImages textViewWithImages) {
    injectTextViewWithImages(textViewWithImages);
  }

  /**
   * Spinner and SpinnerItem are separate overloads with separate helpers. Injecting one does not
   * inject the other.
   */
  @Override
  public void inject(final Spinner spinner) {
    injectSpinner(spinner);
  }

  @Override
  public void inject(final DateInputText dateInputText) {
    injectDateInputText(dateInputText);
  }

  @Override
  public void inject(final LoyaltyPromoBannerView view) {
    injectLoyaltyPromoBannerView(view);
  }

  /**
   * A reference typed as Toolbar always reaches this overload, even when the object's runtime
   * class has a more specific overload elsewhere in this class.
   */
  @Override
  public void inject(final Toolbar toolbar) {
    injectToolbar(toolbar);
  }

  @Override
  public void inject(final CartQuantityDialogFragment cartQuantityDialogFragment) {
    injectCartQuantityDialogFragment(cartQuantityDialogFragment);
  }

  @Override
  public void inject(final ContentPagesTocFragment contentPagesTocFragment) {
    injectContentPagesTocFragment(contentPagesTocFragment);
  }

  @Override
  public void inject(final WebCheckoutFragment webCheckoutFragment) {
    injectWebCheckoutFragment(webCheckoutFragment);
  }

  @Override
  public void inject(final CheckoutCompletionFragment checkoutCompletionFragment) {
    injectCheckoutCompletionFragment(checkoutCompletionFragment);
  }

  @Override
  public void inject(final InAppBrowserFragment inAppBrowserFragment) {
    injectInAppBrowserFragment(inAppBrowserFragment);
  }

  @Override
  public void inject(final ConfirmationDialogFragment confirmationDialogFragment) {
    injectConfirmationDialogFragment(confirmationDialogFragment);
  }

  @Override
  public void inject(final HomeWallFragment homeWallFragment) {
    injectHomeWallFragment(homeWallFragment);
  }

  @Override
  public void inject(final LookbooksFragment lookbooksFragment) {
    injectLookbooksFragment(lookbooksFragment);
  }

  @Override
  public void inject(final LookbookFragment lookbookFragment) {
    injectLookbookFragment(lookbookFragment);
  }

  @Override
  public void inject(final LookDetailFragment lookDetailFragment) {
    injectLookDetailFragment(lookDetailFragment);
  }

  @Override
  public void inject(final SearchFragment fragment) {
    injectSearchFragment(fragment);
  }

  @Override
  public void inject(final FullscreenOverlayFragment fragment) {
    injectFullscreenOverlayFragment(fragment);
  }

  @Override
  public void inject(final BarcodeScannerFragment fragment) {
    injectBarcodeScannerFragment(fragment);
  }

  @Override
  public void inject(final AccountCreationFragment accountCreationFragment) {
    injectAccountCreationFragment(accountCreationFragment);
  }

  @Override
  public void inject(final PricePairView pricePairView) {
    injectPricePairView(pricePairView);
  }

  @Override
  public void inject(final AccountLoginFragment accountLoginFragment) {
    injectAccountLoginFragment(accountLoginFragment);
  }

  @Override
  public void inject(
      final AccountPasswordRecoveryFragment accountPasswordRecoveryFragment) {
    injectAccountPasswordRecoveryFragment(accountPasswordRecoveryFragment);
  }

  @Override
  public void inject(
      final AccountActivationFragment accountActivationFragment) {
    injectAccountActivationFragment(accountActivationFragment);
  }

  @Override
  public void inject(
      final AccountEditFragment accountEditFragment) {
    injectAccountEditFragment(accountEditFragment);
  }

  @Override
  public void inject(
      final AccountWebComponentFragment accountWebComponentFragment) {
    injectAccountWebComponentFragment(accountWebComponentFragment);
  }

  /**
   * Nested types are accepted by their qualified name. This overload applies to
   * ComponentFragment.Dependencies, not to ComponentFragment itself, which has no overload here.
   */
  @Override
  public void inject(final ComponentFragment.Dependencies dependencies) {
    injectDependencies(dependencies);
  }

  /**
   * Only OverlayPresentationController.Transition can be injected here.
   * OverlayPresentationController has no overload in this class.
   */
  @Override
  public void inject(final OverlayPresentationController.Transition transition) {
    injectTransition(transition);
  }

  @Override
  public void inject(final AccountsMainHeaderView accountsMainHeaderView) {
    injectAccountsMainHeaderView(accountsMainHeaderView);
  }

  /**
   * The messaging service is handled exactly like a fragment or view: the caller passes an
   * instance it already has, and this method only forwards it.
   */
  @Override
  public void inject(
      final SolletixFirebaseMessagingService solletixFirebaseMessagingService) {
    injectSolletixFirebaseMessagingService(solletixFirebaseMessagingService);
  }

  @Override
  public void inject(final SpinnerItem spinnerItem) {
    injectSpinnerItem(spinnerItem);
  }

  @Override
  public void inject(final LoyaltyInfoView loyaltyInfoView) {
    injectLoyaltyInfoView(loyaltyInfoView);
  }

  @Override
  public void inject(
      final CheckoutPickupPointsFragment checkoutPickupPointsFragment) {
    injectCheckoutPickupPointsFragment(checkoutPickupPointsFragment);
  }

  @Override
  public void inject(final PickUpPointItemView pickUpPointItemView) {
    injectPickUpPointItemView(pickUpPointItemView);
  }

  @Override
  public void inject(final PickUpPointSelectionView pickUpPointSelectionView) {
    injectPickUpPointSelectionView(pickUpPointSelectionView);
  }

  @Override
  public void inject(final PickUpPointItemViewModel pickUpPointItemViewModel) {
    injectPickUpPointItemViewModel(pickUpPointItemViewModel);
  }

  @Override
  public void inject(final OpeningTimesListView openingTimesListView) {
    injectOpeningTimesListView(openingTimesListView);
  }

  @Override
  public void inject(
      final CatalogBrowseNavigationRequest catalogBrowseNavigationRequest) {
    injectCatalogBrowseNavigationRequest(catalogBrowseNavigationRequest);
  }

  @Override
  public void inject(
      final ProductDetailNavigationRequest productDetailNavigationRequest) {
    injectProductDetailNavigationRequest(productDetailNavigationRequest);
  }

  @Override
  public void inject(
      final LookbookNavigationRequest lookbookNavigationRequest) {
    injectLookbookNavigationRequest(lookbookNavigationRequest);
  }

  @Override
  public void inject(final StorefrontPickerFragment storefrontPickerFragment) {
    injectStorefrontPickerFragment(storefrontPickerFragment);
  }

  @Override
  public void inject(final StorefrontItemView storefrontItemView) {
    injectStorefrontItemView(storefrontItemView);
  }

  @Override
  public void inject(final SortingSelectionView sortingSelectionView) {
    injectSortingSelectionView(sortingSelectionView);
  }

  @Override
  public void inject(final HorizontalProductListView horizontalProductListView) {
    injectHorizontalProductListView(horizontalProductListView);
  }

  @Override
  public void inject(
      final ProductListFragmentViewModel productListFragmentViewModel) {
    injectProductListFragmentViewModel(productListFragmentViewModel);
  }

  @Override
  public void inject(final ProductLoadingErrorView productLoadingErrorView) {
    injectProductLoadingErrorView(productLoadingErrorView);
  }

  @Override
  public void inject(final AvatarView avatarView) {
    injectAvatarView(avatarView);
  }

  @Override
  public void inject(
      final CartPromotionPopoverFragment cartPromotionPopoverFragment) {
    injectCartPromotionPopoverFragment(cartPromotionPopoverFragment);
  }

  @Override
  public void inject(
      final ContentItemContainerFragment contentItemContainerFragment) {
    injectContentItemContainerFragment(contentItemContainerFragment);
  }

  /**
   * PopoverView and NotifyMePopoverView have separate overloads. A NotifyMePopoverView held in a
   * PopoverView-typed variable reaches this method, not the one below.
   */
  @Override
  public void inject(final PopoverView popoverView) {
    injectPopoverView(popoverView);
  }

  /**
   * This overload is reached only when the argument's static type is NotifyMePopoverView.
   */
  @Override
  public void inject(final NotifyMePopoverView popoverView) {
    injectNotifyMePopoverView(popoverView);
  }

  @Override
  public void inject(final CartPromotionsDrawerView cartPromotionsDrawerView) {
    injectCartPromotionsDrawerView(cartPromotionsDrawerView);
  }

  @Override
  public void inject(final HomeWallProductListTileView homeWallProductListTileView) {
    injectHomeWallProductListTileView(homeWallProductListTileView);
  }

  @Override
  public void inject(final AutoResizeTextView autoSizeTextView) {
    injectAutoResizeTextView(autoSizeTextView);
  }

  @Override
  public void inject(final ProductAnnotationLayout productAnnotationLayout) {
    injectProductAnnotationLayout(productAnnotationLayout);
  }

  /**
   * The worker is injected after it has been constructed, like every other type in this class. Its
   * injected members are not available to any code that runs before this call.
   */
  @Override
  public void inject(final AnalyticsEventUploadWork analyticsEventUploadWork) {
    injectAnalyticsEventUploadWork(analyticsEventUploadWork);
  }

  @Override
  public void inject(
      final CategoryRecommendationsListView categoryRecommendationsListView) {
    injectCategoryRecommendationsListView(categoryRecommendationsListView);
  }

  @Override
  public void inject(final PersonalRecommendations personalRecommendations) {
    injectPersonalRecommendations(personalRecommendations);
  }

  @Override
  public void inject(
      final CatalogBrowsePageViewModel catalogBrowsePageViewModel) {
    injectCatalogBrowsePageViewModel(catalogBrowsePageViewModel);
  }

  @Override
  public void inject(
      final StoreLocatorOverviewFragment storeLocatorOverviewFragment) {
    injectStoreLocatorOverviewFragment(storeLocatorOverviewFragment);
  }

  @Override
  public void inject(final StoreListItemViewModel storeItemViewModel) {
    injectStoreListItemViewModel(storeItemViewModel);
  }

  @Override
  public void inject(
      final StoreLocatorDetailFragment storeLocatorDetailFragment) {
    injectStoreLocatorDetailFragment(storeLocatorDetailFragment);
  }

  /**
   * StoreListItemsViewModel and StoreListItemViewModel differ by one letter and are separate
   * overloads with separate helpers. Choosing the wrong parameter type at a call site picks the
   * other helper, or fails to compile if the types are unrelated.
   */
  @Override
  public void inject(final StoreListItemsViewModel storeListItemsViewModel) {
    injectStoreListItemsViewModel(storeListItemsViewModel);
  }
}
