package com.solletix.core.library.injection;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.solletix.core.library.accounts.VisitorManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.library.analytics.SessionManager;
import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.checkout.NativeCheckoutAnalytics;
import com.solletix.core.library.checkout.NativeCheckoutInitiatorI;
import com.solletix.core.library.datacore.ProductParser;
import com.solletix.core.library.datasources.ProductDatasourceFactory;
import com.solletix.core.library.datasources.VouchersDatasource;
import com.solletix.core.library.encryption.SecurePreferences;
import com.solletix.core.library.extensions.ExtensionProvider;
import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.reactive.RxOkHttpWrapper;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.room.Database;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.util.ProfileImageManager;
import com.solletix.core.library.util.TopLevelNavigationManager;
import com.solletix.core.library.wishlist.UserWishListDataController;
import com.solletix.core.models.ApplicationState;
import com.solletix.core.repositories.ILocationRepository;
import com.solletix.core.repositories.IOrderRepository;
import com.solletix.core.repositories.IStoreRepository;
import com.solletix.core.repositories.IVoucherRepository;
import com.solletix.core.repositories.OrderRepository;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.repositories.ProductSelectionRepository;
import com.solletix.core.repositories.RelatedProductsRepository;
import com.solletix.core.repositories.RemoteWishListRepository;
import com.solletix.core.repositories.StoreRepository;
import com.solletix.core.repositories.StoreStockRepository;
import com.solletix.core.repositories.UserProductListRepository;
import com.solletix.core.repositories.UserWishListRepository;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.util.SystemUtilProvider;
import com.solletix.core.viewmodels.ProductDetailViewModel;
import com.solletix.core.viewmodels.ProductListFragmentViewModel;
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory;
import com.solletix.core.viewmodels.filters.SortingAndFilterListViewModel;
import com.solletix.core.viewmodels.navigation.BottomTabProvider;
import com.solletix.core.viewmodels.onboarding.OnboardingLoyaltyViewModel;
import com.solletix.core.viewmodels.search.SearchViewModel;
import com.solletix.core.views.StoreListItemsViewModel;
import com.synelix.debug.utils.screentracking.ScreenTracker;

import io.reactivex.rxjava3.core.Scheduler;

import java.util.UUID;
import java.util.concurrent.Callable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Application-wide component that keeps one Provider field per binding it serves. Dependents ask
 * these providers for instances instead of building them here. The fields are not final because
 * the initialize steps assign them after the object exists, not the field declarations.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<StoreConfiguration> provideStoreConfigurationProvider;

  /**
   * Time and UUID come through a Callable rather than as plain values, so whoever holds the
   * Callable decides when the value is read.
   */
  private Provider<Callable<Long>> providesSystemTimeProvider;

  private Provider<Callable<UUID>> providesUUIDProvider;

  private Provider<DeveloperPreferences>
      provideDeveloperPreferencesProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<ProfileImageManager> provideProfileImageManagerProvider;

  private Provider<NotificationsApiController> provideNotificationsApiControllerProvider;

  /**
   * The three package String providers share one type, so only the field tells name, version code
   * and version name apart. Swapping them still compiles, and the mistake shows up only at
   * runtime.
   */
  private Provider<String> providesPackageNameProvider;

  private Provider<String> providesPackageVersionCodeProvider;

  private Provider<String> providesPackageVersionNameProvider;

  private Provider<SystemUtilProvider> provideSystemUtilProvider;

  /**
   * The main-thread and computation schedulers share one type as well. Passing the wrong field
   * moves work to the other thread without any compile error.
   */
  private Provider<Scheduler> provideMainThreadSchedulerProvider;

  private Provider<Scheduler> provideComputationSchedulerProvider;

  private Provider<ApplicationState> provideApplicationStateProvider;

  private Provider<AnalyticsTracker> provideAnalyticsTrackerProvider;

  private Provider<NativeCheckoutAnalytics> provideNativeCheckoutAnalyticsProvider;

  private Provider<NativeCheckoutInitiatorI.FactoryI>
      provideNativeCheckoutInitiatorFactoryProvider;

  private Provider<ThemingEngine> themingEngineProvider;

  private Provider<Glide> provideGlideProvider;

  private Provider<ScreenTracker> provideScreenTrackerProvider;

  private Provider<Database> providesRoomProvider;

  private Provider<CartCoordinator> provideDefaultCartCoordinatorProvider;

  private Provider<Cache> provideVideoCacheProvider;

  private Provider<Resources> providesResourcesProvider;

  private Provider<RemoteWishListRepository> remoteWishListRepositoryProvider;

  private Provider<UserWishListRepository> userWishListRepositoryProvider;

  private Provider<UserWishListDataController> provideUserWishListDataControllerProvider;

  private Provider<Preferences> providePreferencesProvider;

  private Provider<CrashReporter> provideCrashReporterProvider;

  private Provider<UserProductListRepository> userProductListRepositoryProvider;

  private Provider<TopLevelNavigationManager> topLevelNavigationManagerProvider;

  private Provider<SecurePreferences> provideSecurePreferencesProvider;

  private Provider<BottomTabProvider> provideBottomTabProvider;

  private Provider<ProductSelectionRepository> productSelectionRepositoryProvider;

  private Provider<SortingAndFilterListViewModel>
      sortingAndFilterListViewModelProvider;

  private Provider<SearchViewModel> searchViewModelProvider;

  /**
   * Store repository bindings exist both as the IStoreRepository interface here and as
   * StoreRepository below. They are separate fields, so nothing in this class makes them hand out
   * the same instance.
   */
  private Provider<IStoreRepository> provideStoreRepositoryProvider;

  private Provider<ProductListFragmentViewModel>
      productListFragmentViewModelProvider;

  private Provider<ProductConfiguratorFactory> productConfiguratorFactoryProvider;

  private Provider<ProductRepository> productRepositoryProvider;

  private Provider<IVoucherRepository> provideVoucherRepositoryProvider;

  /**
   * The order repository has the same split: IOrderRepository here and OrderRepository further
   * down, each with its own provider.
   */
  private Provider<IOrderRepository> provideOrderRepositoryProvider;

  private Provider<VouchersDatasource> vouchersDatasourceProvider;

  private Provider<OnboardingLoyaltyViewModel> onboardingLoyaltyViewModelProvider;

  private Provider<RxOkHttpWrapper> rxOkHttpWrapperProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<ProductDatasourceFactory> productDatasourceFactoryProvider;

  private Provider<ProductDetailViewModel> productDetailViewModelProvider;

  private Provider<ProductParser> productParserProvider;

  private Provider<ExtensionProvider> provideExtensionProvider;

  private Provider<OkHttpClient> provideHttpClientProvider;

  private Provider<StoreStockRepository> provideLiveStoreStockRepositoryProvider;

  private Provider<ILocationRepository> provideLocationRepositoryProvider;

  private Provider<PerformanceTracker> providePerformanceTrackerProvider;

  private Provider<StoreTheme> provideStoreThemeProvider;

  private Provider<RelatedProductsRepository> relatedProductsRepositoryProvider;

  private Provider<StoreListItemsViewModel> storeListItemsViewModelProvider;

  private Provider<StoreRepository> storeRepositoryProvider;

  private Provider<StorefrontApiController> storefrontApiControllerProvider;

  private Provider<VisitorManager> visitorManagerProvider;

  /**
   * Private, so only code inside this class, including its nested Builder, can create a component.
   * Outside callers must go through builder().
   */
  private DaggerApplicationComponent(Builder builder) {
    // initialize runs to completion before initialize2. A field that initialize2 reads must
    // already be set by initialize, or it would read null.
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Returns a fresh Builder on every call; nothing is shared between builders.
   */
  public static Builder builder() {
    return new Builder();
  }
}
