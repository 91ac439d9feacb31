package com.solletix.core.library.injection;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import androidx.room.Room;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.solletix.core.SolletixApplication;
import com.solletix.core.R;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.analytics.FirebasePerformanceTracker;
import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.checkout.NativeCheckoutAnalytics;
import com.solletix.core.library.checkout.NativeCheckoutAnalyticsAdapter;
import com.solletix.core.library.checkout.NativeCheckoutInitiator;
import com.solletix.core.library.checkout.NativeCheckoutInitiatorI;
import com.solletix.core.library.encryption.AndroidSecurePreferences;
import com.solletix.core.library.encryption.SecurePreferences;
import com.solletix.core.library.extensions.ExtensionProvider;
import com.solletix.core.library.preferences.AndroidDeveloperPreferences;
import com.solletix.core.library.preferences.AndroidPreferences;
import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.preferences.DummyDeveloperPreferences;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.resources.AndroidResources;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.room.AppDatabase;
import com.solletix.core.library.stores.Store;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.util.NetworkInterceptorProvider;
import com.solletix.core.library.util.ProfileImageManager;
import com.solletix.core.library.util.TopLevelNavigationManager;
import com.solletix.core.library.wishlist.DefaultUserWishListDataController;
import com.solletix.core.library.wishlist.UserWishListDataController;
import com.solletix.core.models.ApplicationState;
import com.solletix.core.repositories.HSVoucherRepository;
import com.solletix.core.repositories.ILocationRepository;
import com.solletix.core.repositories.IOrderRepository;
import com.solletix.core.repositories.IStoreRepository;
import com.solletix.core.repositories.IVoucherRepository;
import com.solletix.core.repositories.LiveStoreStockRepository;
import com.solletix.core.repositories.LocationRepository;
import com.solletix.core.repositories.OrderRepository;
import com.solletix.core.repositories.StoreRepository;
import com.solletix.core.repositories.StoreStockRepository;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.util.SystemUtilProvider;
import com.solletix.core.viewmodels.base.DefaultExoPlayerManager;
import com.solletix.core.viewmodels.base.ExoPlayerManager;
import com.solletix.core.viewmodels.navigation.BottomTabProvider;
import com.solletix.core.viewmodels.navigation.DefaultBottomTabProvider;
import com.synelix.debug.utils.screentracking.DummyScreenTrackerImpl;
import com.synelix.debug.utils.screentracking.ScreenTracker;
import com.synelix.debug.utils.screentracking.ScreenTrackerImpl;
import dagger.Provides;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.sentry.android.okhttp.SentryOkHttpInterceptor;
import java.io.File;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import javax.inject.Named;
import javax.inject.Singleton;
import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory (written by hand in the generated style) for ApplicationModule.provideAnalyticsTracker: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvideAnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  private final ApplicationModule module;

  private final Provider<Analytics> analyticsProvider;

  public ApplicationModule_ProvideAnalyticsTrackerFactory(ApplicationModule module,
      Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return Preconditions.checkNotNull(
        module.provideAnalyticsTracker(analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsTracker> create(ApplicationModule module,
      Provider<Analytics> analyticsProvider) {
    return new ApplicationModule_ProvideAnalyticsTrackerFactory(module, analyticsProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideAnalyticsTracker}.
   */
  public static AnalyticsTracker proxyProvideAnalyticsTracker(ApplicationModule instance, Analytics analytics) {
    return instance.provideAnalyticsTracker(analytics);
  }
}
