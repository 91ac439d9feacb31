/*
 * Declares the members-injection calls of the application graph, one overload per receiving type.
 * Java picks the overload from the argument's compile-time type. Dagger then assigns the @Inject
 * fields and methods declared by that type and its superclasses, not those added only by a
 * subclass. Injection does not recurse: an object reached through an injected one gets nothing
 * unless it is passed to its own call. A caller must make the call before reading any injected
 * member; a Kotlin lateinit member read earlier throws UninitializedPropertyAccessException.
 */
package com.solletix.core.library.injection;

import com.solletix.core.SolletixApplication;
import com.solletix.core.activities.MainActivity;
import com.solletix.core.adapters.ProductCardListAdapter;
import com.solletix.core.fragments.BarcodeScannerFragment;
import com.solletix.core.fragments.BrandStoryFragment;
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
import com.solletix.core.fragments.StoreAvailabilityFragment;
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
import com.solletix.core.fragments.lookbooks.LookbookVideoFragment;
import com.solletix.core.fragments.lookbooks.LookbooksFragment;
import com.solletix.core.fragments.navigation.ContentFragment;
import com.solletix.core.fragments.navigation.ContentItemContainerFragment;
import com.solletix.core.fragments.navigation.LookbookContainerFragment;
import com.solletix.core.fragments.navigation.ShopContainerFragment;
import com.solletix.core.fragments.onboarding.OnboardingAccountFragment;
import com.solletix.core.fragments.onboarding.OnboardingContainerFragment;
import com.solletix.core.fragments.onboarding.OnboardingLoyaltyFragment;
import com.solletix.core.fragments.onboarding.OnboardingPushNotificationsFragment;
import com.solletix.core.fragments.orders.OrderHistoryDetailFragment;
import com.solletix.core.fragments.orders.OrderHistoryOverviewFragment;
import com.solletix.core.fragments.storehub.StoreHubFragment;
import com.solletix.core.fragments.storehub.StoreHubQrCodeFragment;
import com.solletix.core.library.analytics.MiddlewareAnalytics;
import com.solletix.core.library.contentextensions.WebViewJavascriptInterface;
import com.solletix.core.library.forms.ValidationError;
import com.solletix.core.library.preferences.CheckoutCompletionPreferences;
import com.solletix.core.library.presentation.OverlayPresentationController;
import com.solletix.core.library.productselections.CategoryProductSelection;
import com.solletix.core.library.recommendations.PersonalRecommendations;
import com.solletix.core.library.theming.HierarchyListener;
import com.solletix.core.services.SolletixFirebaseMessagingService;
import com.solletix.core.ui.AutoResizeTextView;
import com.solletix.core.ui.DateInputText;
import com.solletix.core.ui.FilterButton;
import com.solletix.core.ui.Spinner;
import com.solletix.core.ui.SpinnerItem;
import com.solletix.core.ui.TextToolbar;
import com.solletix.core.ui.TextViewWithImages;
import com.solletix.core.ui.Toolbar;
import com.solletix.core.viewmodels.CatalogBrowsePageViewModel;
import com.solletix.core.viewmodels.CategoryRecommendationsListViewModel;
import com.solletix.core.viewmodels.FullscreenGalleryActivityViewModel;
import com.solletix.core.viewmodels.PricePairViewModel;
import com.solletix.core.viewmodels.ProductDetailViewModel;
import com.solletix.core.viewmodels.ProductInfoViewModel;
import com.solletix.core.viewmodels.ProductItemViewModel;
import com.solletix.core.viewmodels.ProductListFragmentViewModel;
import com.solletix.core.viewmodels.ProductListViewModel;
import com.solletix.core.viewmodels.StoreListItemViewModel;
import com.solletix.core.viewmodels.cart.CartTotalsApproachingPromotionViewModel;
import com.solletix.core.viewmodels.checkout.PickUpPointItemViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.CatalogBrowseNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookNavigationRequestDelegate;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookVideoNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest;
import com.solletix.core.views.AccountsMainHeaderView;
import com.solletix.core.views.AvatarView;
import com.solletix.core.views.BackButton;
import com.solletix.core.views.BonusProductPopoverView;
import com.solletix.core.views.BottomCategoryNavigationBar;
import com.solletix.core.views.BrandStoryPageView;
import com.solletix.core.views.BuyProductView;
import com.solletix.core.views.CartButton;
import com.solletix.core.views.CartPromotionsDrawerView;
import com.solletix.core.views.CartTotalsView;
import com.solletix.core.views.CategoryNavigationTreeListItemView;
import com.solletix.core.views.CategoryRecommendationsListView;
import com.solletix.core.views.CloseButton;
import com.solletix.core.views.ConfigurableItemOptionView;
import com.solletix.core.views.HomeWallProductListTileView;
import com.solletix.core.views.HorizontalProductListView;
import com.solletix.core.views.LoyaltyInfoView;
import com.solletix.core.views.LoyaltyPromoBannerView;
import com.solletix.core.views.MultiTagSelector;
import com.solletix.core.views.NotifyMePopoverView;
import com.solletix.core.views.OpeningTimesListView;
import com.solletix.core.views.PickUpPointItemView;
import com.solletix.core.views.PickUpPointSelectionView;
import com.solletix.core.views.PopoverView;
import com.solletix.core.views.PricePairView;
import com.solletix.core.views.ProductAnnotationLayout;
import com.solletix.core.views.ProductCardItemView;
import com.solletix.core.views.ProductCartItemView;
import com.solletix.core.views.ProductConfigurationButtonView;
import com.solletix.core.views.ProductDetailItemView;
import com.solletix.core.views.ProductInfoView;
import com.solletix.core.views.ProductItemView;
import com.solletix.core.views.ProductLoadingErrorView;
import com.solletix.core.views.StoreListItemsViewModel;
import com.solletix.core.views.StoreLocatorSwitchNavigationView;
import com.solletix.core.views.StorefrontItemView;
import com.solletix.core.views.VideoActionsView;
import com.solletix.core.views.gallery.GalleryViewPager;
import com.solletix.core.views.lookbooks.LookbookVideoProductItemView;
import com.solletix.core.views.lookbooks.LookbookVideoView;
import com.solletix.core.views.productdescription.ProductDescriptionGlanceItemViewable;
import com.solletix.core.views.sorting.SortingSelectionView;
import com.solletix.core.workers.AnalyticsEventUploadWork;

/**
 * Members-injection entry points of the application graph. Each method fills the injectable
 * members of an object that was built elsewhere; DaggerApplicationComponent implements them.
 */
public interface ApplicationComponent {
  /**
   * Calling any of these methods twice on one object assigns its members again. Unscoped bindings
   * then give it new instances, while scoped bindings give back the same ones.
   */
  void inject(HierarchyListener hierarchyListener);

  void inject(SolletixApplication solletixApplication);

  void inject(MainActivity mainActivity);

  /**
   * This is separate from inject(ProductInfoView) further down: injecting the view model fills
   * none of the view's members, nor the reverse.
   */
  void inject(ProductInfoViewModel productInfoViewModel);

  void inject(FullscreenGalleryActivityViewModel fullscreenGalleryActivityViewModel);

  /**
   * Passing a subclass of ProductDetailFragment here fills only the members declared by
   * ProductDetailFragment and its superclasses. A subclass needs an overload of its own for
   * anything it adds.
   */
  void inject(ProductDetailFragment productDetailFragment);

  void inject(CatalogBrowseFragment catalogBrowseFragment);

  void inject(ContentExtensionFragment contentExtensionFragment);

  /**
   * FilterableProductListFragment and ProductListFragment below are separate overloads. The
   * reference's compile-time type decides which one runs, and only that class's hierarchy is
   * filled.
   */
  void inject(FilterableProductListFragment filterableProductListFragment);

  void inject(SortingAndFilterListFragment sortingAndFilterListFragment);

  /**
   * The onboarding container and the other onboarding fragments (loyalty here, account and push
   * notifications near the end) each have an overload. Injecting the container reaches none of the
   * others.
   */
  void inject(OnboardingContainerFragment onboardingContainerFragment);

  void inject(OnboardingLoyaltyFragment onboardingLoyaltyFragment);

  /**
   * Container fragments such as this one and the account and lookbook containers below are
   * injected on their own. Every other fragment still needs its own overload called.
   */
  void inject(ShopContainerFragment shopContainerFragment);

  void inject(AccountContainerFragment accountContainerFragment);

  void inject(LookbookContainerFragment lookbookContainerFragment);

  void inject(AccountsMainFragment accountsMainFragment);

  void inject(SettingsFragment settingsFragment);

  void inject(ProductListFragment productListFragment);

  void inject(FavoritesFragment favoritesFragment);

  void inject(CartFragment cartFragment);

  void inject(ContentFragment contentFragment);

  /**
   * Injecting the checkout container does not inject the other checkout fragments listed after it,
   * nor WebCheckoutFragment, CheckoutCompletionFragment or CheckoutPickupPointsFragment further
   * down; each is filled by its own call.
   */
  void inject(CheckoutContainerFragment checkoutContainerFragment);

  void inject(CheckoutLoadingFragment checkoutLoadingFragment);

  void inject(CheckoutAddressesFragment checkoutAddressesFragment);

  void inject(CheckoutOverviewFragment checkoutOverviewFragment);

  void inject(CheckoutSelectMethodFragment checkoutSelectMethodFragment);

  /**
   * The parameter is named cartItemView, but the type is ProductCartItemView; overloads are told
   * apart only by type.
   */
  void inject(ProductCartItemView cartItemView);

  void inject(CartTotalsView cartTotalsView);

  void inject(ProductDetailItemView productDetailItemView);

  void inject(ProductItemView productItemView);

  void inject(ProductInfoView productInfoView);

  void inject(GalleryViewPager galleryViewPager);

  void inject(TextToolbar textToolbar);

  void inject(ProductDescriptionGlanceItemViewable productDescriptionGlanceItemViewable);

  void inject(ConfigurableItemOptionView optionView);

  void inject(ProductConfigurationButtonView productConfigurationButtonView);

  void inject(CartButton cartButton);

  void inject(TextViewWithImages textViewWithImages);

  /**
   * This is com.solletix.core.ui.Spinner, not android.widget.Spinner, so a reference typed as the
   * platform widget does not match this overload; SpinnerItem has a separate one.
   */
  void inject(Spinner spinner);

  void inject(DateInputText dateInputText);

  void inject(LoyaltyPromoBannerView view);

  /**
   * This is com.solletix.core.ui.Toolbar, and TextToolbar above has its own overload; a reference
   * resolves to the method of its compile-time type.
   */
  void inject(Toolbar toolbar);

  void inject(CartQuantityDialogFragment cartQuantityDialogFragment);

  void inject(ContentPagesTocFragment contentPagesTocFragment);

  /**
   * WebCheckoutFragment and CheckoutCompletionFragment sit apart from the checkout overloads above
   * but are filled the same way, one object per call.
   */
  void inject(WebCheckoutFragment webCheckoutFragment);

  void inject(CheckoutCompletionFragment checkoutCompletionFragment);

  void inject(InAppBrowserFragment inAppBrowserFragment);

  void inject(ConfirmationDialogFragment confirmationDialogFragment);

  void inject(HomeWallFragment homeWallFragment);

  void inject(LookbooksFragment lookbooksFragment);

  void inject(LookbookFragment lookbookFragment);

  void inject(LookDetailFragment lookDetailFragment);

  /**
   * SearchFragment, FullscreenOverlayFragment and BarcodeScannerFragment share the parameter name
   * fragment; the name has no effect, and only the type selects the overload.
   */
  void inject(SearchFragment fragment);

  void inject(FullscreenOverlayFragment fragment);

  void inject(BarcodeScannerFragment fragment);

  void inject(AccountCreationFragment accountCreationFragment);

  void inject(PricePairView pricePairView);

  void inject(AccountLoginFragment accountLoginFragment);

  void inject(AccountPasswordRecoveryFragment accountPasswordRecoveryFragment);

  void inject(AccountActivationFragment accountActivationFragment);

  void inject(AccountEditFragment accountEditFragment);

  void inject(AccountWebComponentFragment accountWebComponentFragment);

  /**
   * This takes the nested Dependencies object, not ComponentFragment, which has no overload in
   * this interface. Whoever builds a Dependencies object must pass it here before its members are
   * read.
   */
  void inject(ComponentFragment.Dependencies dependencies);

  /**
   * Transition is a nested type with its own overload. The inject(OverlayPresentationController)
   * call near the end fills only the controller, not any Transition it refers to.
   */
  void inject(OverlayPresentationController.Transition transition);

  void inject(AccountsMainHeaderView accountsMainHeaderView);

  void inject(SolletixFirebaseMessagingService solletixFirebaseMessagingService);

  void inject(SpinnerItem spinnerItem);

  void inject(LoyaltyInfoView loyaltyInfoView);

  void inject(CheckoutPickupPointsFragment checkoutPickupPointsFragment);

  void inject(PickUpPointItemView pickUpPointItemView);

  void inject(PickUpPointSelectionView pickUpPointSelectionView);

  /**
   * PickUpPointItemView above and this view model each need their own call; injecting the view
   * leaves the view model's members unset, and the reverse.
   */
  void inject(PickUpPointItemViewModel pickUpPointItemViewModel);

  void inject(OpeningTimesListView openingTimesListView);

  /**
   * The navigation request types are filled one by one. Injecting a LookbookNavigationRequest
   * fills nothing in a LookbookNavigationRequestDelegate or a LookbookVideoNavigationRequest, and
   * the reverse.
   */
  void inject(CatalogBrowseNavigationRequest catalogBrowseNavigationRequest);

  void inject(ProductDetailNavigationRequest productDetailNavigationRequest);

  void inject(LookbookNavigationRequest lookbookNavigationRequest);

  void inject(StorefrontPickerFragment storefrontPickerFragment);

  /**
   * StorefrontPickerFragment above and StorefrontItemView are filled by separate calls; the
   * picker's injection does not reach any StorefrontItemView.
   */
  void inject(StorefrontItemView storefrontItemView);

  void inject(SortingSelectionView sortingSelectionView);

  void inject(HorizontalProductListView horizontalProductListView);

  void inject(ProductListFragmentViewModel productListFragmentViewModel);

  void inject(ProductLoadingErrorView productLoadingErrorView);

  void inject(AvatarView avatarView);

  void inject(CartPromotionPopoverFragment cartPromotionPopoverFragment);

  void inject(ContentItemContainerFragment contentItemContainerFragment);

  /**
   * A reference typed PopoverView resolves to this overload whatever its runtime class, so members
   * declared only by a subclass stay unset. A reference typed NotifyMePopoverView resolves to the
   * next overload instead.
   */
  void inject(PopoverView popoverView);

  /**
   * This shares the parameter name popoverView with the overload above; only the
   * NotifyMePopoverView type tells the two apart.
   */
  void inject(NotifyMePopoverView popoverView);

  void inject(CartPromotionsDrawerView cartPromotionsDrawerView);

  void inject(HomeWallProductListTileView homeWallProductListTileView);

  void inject(AutoResizeTextView autoSizeTextView);

  void inject(ProductAnnotationLayout productAnnotationLayout);

  void inject(AnalyticsEventUploadWork analyticsEventUploadWork);

  void inject(CategoryRecommendationsListView categoryRecommendationsListView);

  void inject(PersonalRecommendations personalRecommendations);

  void inject(CatalogBrowsePageViewModel catalogBrowsePageViewModel);

  void inject(StoreLocatorOverviewFragment storeLocatorOverviewFragment);

  /**
   * StoreListItemViewModel here and StoreListItemsViewModel below (from com.solletix.core.views)
   * are distinct types with distinct overloads; one does not stand in for the other.
   */
  void inject(StoreListItemViewModel storeItemViewModel);

  void inject(StoreLocatorDetailFragment storeLocatorDetailFragment);

  void inject(StoreListItemsViewModel storeListItemsViewModel);

  void inject(OrderHistoryOverviewFragment orderHistoryOverviewFragment);

  /**
   * The order history overview and detail fragments each need their own call. Beyond what scoped
   * bindings return, nothing passes between them through injection.
   */
  void inject(OrderHistoryDetailFragment orderHistoryDetailFragment);

  void inject(FilterButton filterButton);

  void inject(BonusProductPopoverView bonusProductPopoverView);

  /**
   * The injector for this type assigns the lateinit resources field directly. The field stays
   * unset until this runs, and a read before then throws UninitializedPropertyAccessException; a
   * null instance throws NullPointerException. completeMessage(), equals and hashCode use only
   * messages, so they work without this call.
   */
  void inject(ValidationError.ServerSideValidationError serverSideValidationError);

  void inject(LookbookVideoNavigationRequest lookbookVideoNavigationRequest);

  void inject(LookbookVideoView lookbookVideoView);

  void inject(LookbookVideoFragment lookbookVideoFragment);

  void inject(LookbookVideoProductItemView lookbookVideoProductItemView);

  void inject(StoreHubFragment storeHubFragment);

  void inject(StoreHubQrCodeFragment storeHubQrCodeFragment);

  void inject(VideoActionsView videoActionsView);

  /**
   * The delegate is injected apart from the LookbookNavigationRequest and
   * LookbookVideoNavigationRequest overloads above, so each object must be passed in itself.
   */
  void inject(LookbookNavigationRequestDelegate lookbookNavigationRequestDelegate);

  void inject(StoreLocatorSwitchNavigationView storeLocatorSwitchNavigationView);

  void inject(MultiTagSelector multiTagSelector);

  void inject(BackButton backButton);

  void inject(CloseButton closeButton);

  void inject(StoreAvailabilityFragment storeAvailabilityFragment);

  void inject(OnboardingAccountFragment onboardingAccountFragment);

  void inject(BrandStoryFragment brandStoryFragment);

  /**
   * BrandStoryPageView and BrandStoryFragment above are filled by separate calls; injecting the
   * fragment does not reach a BrandStoryPageView.
   */
  void inject(BrandStoryPageView brandStoryPageView);

  void inject(OnboardingPushNotificationsFragment onboardingPushNotificationsFragment);

  void inject(CategoryNavigationTreeListItemView categoryNavigationTreeListItemView);

  void inject(CartTotalsApproachingPromotionViewModel cartTotalsApproachingPromotionViewModel);

  void inject(WebViewJavascriptInterface webViewJavascriptInterface);

  void inject(BottomCategoryNavigationBar bottomCategoryNavigationBar);

  /**
   * This takes the nested view holder; ProductCardListAdapter itself has no overload here, so each
   * holder must be injected directly.
   */
  void inject(ProductCardListAdapter.ProductCardViewHolder productCardViewHolder);

  void inject(MiddlewareAnalytics middlewareAnalytics);

  void inject(CheckoutCompletionPreferences checkoutCompletionPreferences);

  /**
   * This fills the controller's own and inherited members only. Declaration order in this
   * interface has no effect on which overload a call resolves to.
   */
  void inject(OverlayPresentationController overlayPresentationController);

  void inject(CategoryProductSelection categoryProductSelection);

  /**
   * CategoryRecommendationsListViewModel and CategoryRecommendationsListView above each get their
   * own call, like the other view and view model pairs.
   */
  void inject(CategoryRecommendationsListViewModel categoryRecommendationsListViewModel);

  void inject(PricePairViewModel pricePairViewModel);

  /**
   * ProductDetailViewModel, ProductDetailFragment and ProductDetailItemView each have a separate
   * overload; none of these calls reaches the others.
   */
  void inject(ProductDetailViewModel productDetailViewModel);

  void inject(ProductItemViewModel productItemViewModel);

  /**
   * ProductListViewModel is a different type from ProductListFragmentViewModel and
   * ProductListFragment, which have overloads of their own.
   */
  void inject(ProductListViewModel productListViewModel);

  void inject(BuyProductView buyProductView);

  /**
   * A type not listed in this interface has no overload of its own. Passing one resolves to a
   * listed supertype, if any, and fills only that supertype's members.
   */
  void inject(ProductCardItemView productCardItemView);
}
