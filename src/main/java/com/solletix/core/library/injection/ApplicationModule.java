/*
 * Supplies the graph's application-wide bindings from two constructor inputs: the running
 * application and a Store. Platform objects come straight from the application. The store's theme
 * feeds Resources, and its configuration feeds StoreConfiguration and ExtensionProvider.
 * Configuration and Resources together pick the debug-only preference and screen-tracking
 * implementations and configure the shared HTTP client. Some providers call sibling provider
 * methods directly instead of declaring them as parameters. The last section only binds interfaces
 * to concrete classes that the graph can already inject.
 */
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

@dagger.Module
public class ApplicationModule {

    //region variables
    private final SolletixApplication application;
    /**
     * Source of the theme and configuration bindings; provideStore hands back this exact instance.
     */
    private final Store store;
    //endregion

    //region constructors
    public ApplicationModule(SolletixApplication application, Store store) {
        this.application = application;
        this.store = store;
    }
    //endregion

    //region methods

    //region methods - providers
    @Provides @Named("packageName")
    String providesPackageName() {
        return this.application.getPackageName();
    }

    /**
     * Supplied as a Callable, so each call() reads the clock at that moment, not when the value is
     * injected.
     */
    @Provides @Named("systemTime")
    Callable<Long> providesSystemTime() {
        return System::currentTimeMillis;
    }

    /**
     * Each call() yields a new random UUID; the binding itself holds no state.
     */
    @Provides @Named("random")
    Callable<UUID> providesUUID() {
        return UUID::randomUUID;
    }

    /**
     * Looks up the app's own package with flags 0 and returns its versionName; if the lookup
     * throws NameNotFoundException the method falls back to an empty string.
     */
    @Provides @Named("packageVersionName")
    String providesPackageVersionName() {
        try {
            return this.application.getPackageManager().getPackageInfo(this.application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return "";
    }

    /**
     * Uses the same lookup as the version name but turns the integer versionCode into text, e.g.
     * 57 becomes "57"; it also falls back to an empty string on lookup failure.
     */
    @Provides @Named("packageVersionCode")
    String providesPackageVersionCode() {
        try {
            return String.valueOf(this.application.getPackageManager().getPackageInfo(this.application.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return "";
    }

    /**
     * This method and provideApplication both return the one application object, so Context and
     * Application injections are the same instance.
     */
    @Provides
    @Singleton
    Context provideApplicationContext() {
        return this.application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return this.application;
    }

    @Provides
    @Singleton
    ApplicationState provideApplicationState() {
        return new ApplicationState();
    }

    /**
     * 40 * 1024 * 1024 = 41,943,040 bytes, the size limit passed to the on-disk response cache
     * below.
     */
    private static final int MAX_URL_CACHE_SIZE = 40 * 1024 * 1024; //40mb

    /**
     * Builds the one shared client. It caches responses under cacheDir/urlcache up to
     * MAX_URL_CACHE_SIZE and sets 60-second limits on connect, read, write and the whole call. It
     * adds two network interceptors, run in the order added, so the cache-bypass step acts before
     * the endpoint-specific interceptor. It also adds an application-level Sentry interceptor.
     * Three certificate pins for one wildcard host are each read from a string resource and
     * prefixed with "sha256/". A connection to that host is accepted when its chain matches any
     * one of the pins.
     */
    @Provides
    @Singleton
    protected OkHttpClient provideHttpClient(DeveloperPreferences developerPreferences, StoreConfiguration configuration, Resources resources, NetworkInterceptorProvider networkInterceptorProvider) {
        return new OkHttpClient.Builder()
                .cache(new Cache(new File(this.application.getCacheDir(), "urlcache"), MAX_URL_CACHE_SIZE))
                .connectTimeout(60, TimeUnit.SECONDS)
                .callTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addNetworkInterceptor(chain -> {
                    // Developer option to bypass network caching
                    if (!developerPreferences.getBoolean(R.string.key_developer_disable_cache_network)) {
                        // Debug switch off: the request passes through unchanged.
                        return chain.proceed(chain.request());
                    } else {
                        // Debug switch on: a copy of the request carries Cache-Control no-cache
                        // plus an X-Bypass-Cache flag to the server. Because this is a network
                        // interceptor, the headers are added after OkHttp's own cache step.
                        Request build = chain.request().newBuilder()
                                .addHeader("X-Bypass-Cache", "true")
                                .addHeader("Cache-Control", "no-cache")
                                .build();
                        return chain.proceed(build);
                    }
                })
                .addNetworkInterceptor(networkInterceptorProvider.getNetworkInterceptor(configuration.getEffectiveApiEndpoint()))
                .addInterceptor(new SentryOkHttpInterceptor())
                .certificatePinner(
                        new CertificatePinner.Builder()
                                .add("*.api.storefront-app.example", "sha256/" + resources.getString(R.string.primary_key_for_pinning))
                                .add("*.api.storefront-app.example", "sha256/" + resources.getString(R.string.secondary_key_for_pinning))
                                .add("*.api.storefront-app.example", "sha256/" + resources.getString(R.string.development_key_for_pinning))
                                .build()
                )
                .build();
    }

    /**
     * Returns the process-wide Glide instance that GlideApp resolves for this context.
     */
    @Provides
    @Singleton
    protected Glide provideGlide(Context context) {
        return GlideApp.get(context);
    }

    /**
     * Performance tracking is backed by FirebasePerformanceTracker whatever the build type.
     */
    @Provides
    @Singleton
    protected PerformanceTracker providePerformanceTracker() { return new FirebasePerformanceTracker(); }

    @Provides
    @Singleton
    com.google.android.exoplayer2.upstream.cache.Cache provideVideoCache(Context context) {
        NoOpCacheEvictor cacheEvictor = new NoOpCacheEvictor();
        return new SimpleCache(new File(context.getCacheDir(), "videoCache"), cacheEvictor);
    }

    /**
     * Unscoped, so each injection gets a new DefaultExoPlayerManager, but all of them share the
     * single video cache.
     */
    @Provides
    ExoPlayerManager provideExoPlayerManager(Context context, com.google.android.exoplayer2.upstream.cache.Cache videoCache) {
        return new DefaultExoPlayerManager(context, videoCache);
    }

    @Provides
    @Singleton
    Store provideStore() {
        return this.store;
    }

    /**
     * Theme and configuration are each read once from the constructor's store and then reused as
     * singletons.
     */
    @Provides
    @Singleton
    protected StoreTheme provideStoreTheme() { return this.store.getTheme(); }

    @Provides
    @Singleton
    protected StoreConfiguration provideStoreConfiguration() { return this.store.getConfiguration(); }

    /**
     * Resource lookups combine the application with the theme from provideStoreTheme.
     */
    @Provides
    @Singleton
    Resources providesResources(StoreTheme storeTheme) {
        return new AndroidResources(this.application, storeTheme);
    }

    @Provides
    @Singleton
    ExtensionProvider provideExtensionProvider() {
        // The store's configuration object is itself returned as the ExtensionProvider.
        return this.store.getConfiguration();
    }

    @Provides @Named("computation")
    Scheduler provideComputationScheduler() {
        // The @Named qualifiers let injection sites choose between RxJava's computation pool and
        // the Android main-thread scheduler.
        return Schedulers.computation();
    }

    @Provides @Named("mainThread")
    Scheduler provideMainThreadScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Provides
    @Singleton
    protected com.solletix.core.library.room.Database providesRoom(Preferences preferences) {
        // Opens the database file "consumer-app-database" and exposes it through the Database
        // interface. Room chains the registered migrations, e.g. moving a version 3 file to
        // version 5 runs MIGRATION_3_4 and then MIGRATION_4_5.
        AppDatabase room = Room.databaseBuilder(this.provideApplicationContext(),
                AppDatabase.class, "consumer-app-database")
                .allowMainThreadQueries()
                        .addMigrations(AppDatabase.Companion.getMIGRATION_3_4(), AppDatabase.Companion.getMIGRATION_4_5())
                        .build();
        return room;
    }
    // Logs a Room SQL query together with its arguments, for debugging.
    private static void logRoomQuery(String sql, List inputArgs) {
        Log.d("RoomDebug", "SQL Query: " + sql + "SQL Args: " + inputArgs);
    }

    @Provides
    CartCoordinator provideDefaultCartCoordinator(CartCoordinator.Factory cartCoordinatorFactory) {
        // Unscoped: each injection calls createDefault() on the factory again.
        return cartCoordinatorFactory.createDefault();
    }

    @Provides
    AnalyticsTracker provideAnalyticsTracker(Analytics analytics) {
        // Exposes the tracker held by Analytics, so classes that only send events can depend on
        // AnalyticsTracker alone.
        return analytics.tracker();
    }

    @Provides
    CrashReporter provideCrashReporter() {
        // Unscoped, so the application is asked for its crash reporter on every injection.
        return this.application.getCrashReporter();
    }

    @Provides
    @Singleton
    Preferences providePreferences() {
        // Built from the application context and the package name, both taken from sibling
        // providers.
        return new AndroidPreferences(this.provideApplicationContext(), this.providesPackageName());
    }

    @Provides
    @Singleton
    protected DeveloperPreferences provideDeveloperPreferences(StoreConfiguration storeConfiguration, Resources resources) {
        // Build types with debug options get preferences backed by the stored Preferences; all
        // others get DummyDeveloperPreferences. This choice decides whether the cache-bypass
        // switch read in provideHttpClient can ever be on.
        if (storeConfiguration.getBuildType().enableDebugOptions()) {
            return new AndroidDeveloperPreferences(this.providePreferences(), resources);
        } else {
            return new DummyDeveloperPreferences();
        }
    }

    @Provides
    @Singleton
    protected ScreenTracker provideScreenTracker(StoreConfiguration storeConfiguration) {
        // Uses the same build-type gate as developer preferences: real screen tracking only when
        // debug options are enabled, otherwise DummyScreenTrackerImpl.
        if (storeConfiguration.getBuildType().enableDebugOptions()) {
            return new ScreenTrackerImpl(this.provideApplicationContext());
        } else {
            return new DummyScreenTrackerImpl();
        }
    }

    @Provides
    @Singleton
    SecurePreferences provideSecurePreferences() {
        // Passes the package name and crash reporter to AndroidSecurePreferences.create by calling
        // the sibling providers directly.
        return AndroidSecurePreferences.create(this.provideApplicationContext(), this.providesPackageName(), this.provideCrashReporter());
    }

    @Provides
    @Singleton
    NotificationsApiController provideNotificationsApiController(NotificationsApiController.Factory notificationApiFactory) {
        // Creates the controller with the same ANDROID constant that provideSystemUtilProvider
        // binds.
        return notificationApiFactory.create(SystemUtilProvider.ANDROID);
    }

    @Provides
    @Singleton
    SystemUtilProvider provideSystemUtilProvider() {
        return SystemUtilProvider.ANDROID;
    }

    @Provides
    @Singleton
    BottomTabProvider provideBottomTabProvider(Resources resources, AccountManager accountManager,
                                               StoreConfiguration storeConfiguration, TopLevelNavigationManager topLevelNavigationManager) {
        return new DefaultBottomTabProvider(resources, accountManager, storeConfiguration, topLevelNavigationManager);
    }

    @Provides
    @Singleton
    NativeCheckoutAnalytics provideNativeCheckoutAnalytics(Analytics analytics) {
        // Wraps the general Analytics so checkout code depends only on the checkout-specific
        // interface.
        return new NativeCheckoutAnalyticsAdapter(analytics);
    }

    @Provides
    @Singleton
    ProfileImageManager provideProfileImageManager(Context context) {
        return new ProfileImageManager(context);
    }
    //endregion - providers
    //any interface that needs to be satisfied should be provided here. Otherwise just inject the class.
    @Provides
    @Singleton
    StoreStockRepository provideLiveStoreStockRepository(LiveStoreStockRepository repository) {
        // Passes the injected LiveStoreStockRepository through, so every StoreStockRepository
        // request receives the live implementation.
        return repository;
    }

    @Provides
    @Singleton
    ILocationRepository provideLocationRepository(LocationRepository repository) {
        return repository;
    }

    @Provides
    NativeCheckoutInitiatorI.FactoryI provideNativeCheckoutInitiatorFactory(NativeCheckoutInitiator.Factory nativeCheckoutInitiatorFactory) {
        // Unscoped: exposes the checkout initiator's concrete Factory under its FactoryI
        // interface.
        return nativeCheckoutInitiatorFactory;
    }

    @Provides
    @Singleton
    IOrderRepository provideOrderRepository(OrderRepository orderRepository) {
        return orderRepository;
    }

    @Provides
    @Singleton
    IStoreRepository provideStoreRepository(StoreRepository storeRepository) {
        return storeRepository;
    }

    @Provides
    @Singleton
    UserWishListDataController provideUserWishListDataController(DefaultUserWishListDataController defaultUserWishListDataController) {
        return defaultUserWishListDataController;
    }

    @Provides
    @Singleton
    IVoucherRepository provideVoucherRepository(HSVoucherRepository hsVoucherRepository) {
        // Voucher requests through IVoucherRepository receive HSVoucherRepository.
        return hsVoucherRepository;
    }
    //endregion
}
