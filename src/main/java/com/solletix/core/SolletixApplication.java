/*
 * Base Android application that wires up the app at start-up. onCreate installs a global RxJava
 * error handler, asks the subclass for its store through doSetUpStore and initialises Sentry. It
 * then registers activity callbacks, builds the Dagger component with that store, injects the
 * fields below, configures the store and fills the catalog menu. The store must exist before the
 * component is built, and injected fields are only usable after component.inject. The activity
 * callbacks track the current activity and decide when the store theme is reinitialised.
 */
package com.solletix.core;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.solletix.core.library.debug.ObjectWatcher;
import com.solletix.core.library.injection.ApplicationComponent;
import com.solletix.core.library.injection.ApplicationModule;
import com.solletix.core.library.injection.DaggerApplicationComponent;
import com.solletix.core.library.menu.AllSubcategoryMenuItemsProvider;
import com.solletix.core.library.menu.CatalogMenuController;
import com.solletix.core.library.menu.CategoryMenuItemProvider;
import com.solletix.core.library.menu.DefaultMenuItemsProvider;
import com.solletix.core.library.menu.HomeWallPreviewMenuItemProvider;
import com.solletix.core.library.menu.LookbooksMenuItemProvider;
import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.Store;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.util.TopLevelNavigationManager;
import com.solletix.core.models.settings.Storefront;
import com.solletix.core.repositories.CategoryRepository;
import com.solletix.core.util.CrashReporter;
import com.synelix.debug.utils.screentracking.ScreenTracker;

import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.sentry.android.core.SentryAndroid;

import java.io.IOException;
import java.util.Arrays;

import javax.inject.Inject;

public abstract class SolletixApplication extends Application {
    /**
     * Set only through setCurrentStore from doSetUpStore; it is null until then, and onCreate
     * dereferences it after building the component.
     */
    protected Store currentStore;
    @Inject protected ThemingEngine themingEngine;
    /**
     * These fields are package-private rather than private because
     * SolletixApplication_MembersInjector assigns them directly.
     */
    @Inject CatalogMenuController menuController;
    @Inject CategoryRepository categoryRepository;
    @Inject Resources resources;
    @Inject StorefrontApiController storefrontApiController;
    @Inject DeveloperPreferences developerPreferences;
    @Inject TopLevelNavigationManager topLevelNavigationManager;
    @Inject CrashReporter crashReporter;
    @Inject ScreenTracker screenTracker;
    /** If true, the store theme is reinitialized when an activity other than the first one is created. */
    public boolean reinitializeThemeOnActivityCreate;
    /**
     * Becomes true on the first onActivityCreated and stays true, so that first activity never
     * triggers a theme reinitialisation.
     */
    private boolean didCreateFirstActivity;
    private static ObjectWatcher objectWatcher;

    public abstract CrashReporter getCrashReporter();

    @Override
    public void onCreate() {
        super.onCreate();
        // The handler reads the injected crashReporter field, which is assigned only when
        // component.inject runs later in this method.
        RxJavaPlugins.setErrorHandler(throwable -> {
            if (throwable instanceof UndeliverableException) {
                // Merely log undeliverable exceptions
                crashReporter.reportNonFatal(throwable);
                return;
            }
            // IOException and InterruptedException are handled like undeliverable exceptions:
            // reported as non-fatal and swallowed instead of crashing.
            if (throwable instanceof IOException) {
                crashReporter.reportNonFatal(throwable);
                return;
            }
            if (throwable instanceof InterruptedException) {
                crashReporter.reportNonFatal(throwable);
                return;
            }
            // Any other throwable goes to the current thread's uncaught-exception handler; if the
            // thread has none, the error is dropped.
            Thread.UncaughtExceptionHandler currentHandler = Thread.currentThread().getUncaughtExceptionHandler();
            if (currentHandler != null) {
                currentHandler.uncaughtException(Thread.currentThread(), throwable);
            }
        });

        // Must run before the component is built, because ApplicationModule receives currentStore.
        doSetUpStore();
        try {
            // If getPackageInfo throws NameNotFoundException, the empty catch below skips Sentry
            // set-up entirely and start-up continues.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 1);
            // Release and dist come from the installed package's versionName and versionCode, and
            // a sample rate of 1.0 sends every event.
            SentryAndroid.init(this, options -> {
                options.setDsn("https://SENTRY_PUBLIC_KEY@sentry.example/0");
                options.setRelease(packageInfo.versionName);
                options.setDist(String.valueOf(packageInfo.versionCode));
                options.setTag("release.version", packageInfo.versionName);
                options.setTag("release.build", String.valueOf(packageInfo.versionCode));
                options.setTag("release.package", packageInfo.packageName);
                options.setTag("app.id", packageInfo.packageName);
                options.setEnvironment("release");
                options.setEnableUserInteractionTracing(true);
                options.setSampleRate(1.0);
                // Runs for each event as it is sent, tagging it with the current storefront's
                // identifier when one is set and otherwise leaving the event unchanged.
                options.setBeforeSend((sentryEvent, hint) -> {
                    Storefront storefront = storefrontApiController.getCurrentStorefront();
                    if (storefront != null) {
                        sentryEvent.setTag("storefront.id", storefront.getIdentifier());
                    }

                    return sentryEvent;
                });
            });
        } catch (PackageManager.NameNotFoundException e) {
        }
        registerActivityLifecycleCallbacks();

        // Stored in a static field, so getComponent works from anywhere once this line has run and
        // throws before it.
        component = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this, currentStore))
                .build();
        component.inject(this);

        // These calls use injected fields, so they must follow component.inject.
        currentStore.getConfiguration().setDeveloperPreferences(developerPreferences);
        currentStore.getConfiguration().setDependencies(storefrontApiController);
        currentStore.getTheme().initialize(this, themingEngine);
        // Cleared here, so activities only trigger a theme reinitialisation after other code sets
        // it to true.
        reinitializeThemeOnActivityCreate = false;
        // Providers are added in this order, and the all-subcategory provider is included only
        // when the store configuration asks for it.
        menuController.addItemProvider(new CategoryMenuItemProvider(categoryRepository));
        menuController.addItemProvider(new DefaultMenuItemsProvider(resources));
        if (currentStore.getConfiguration().shouldShowAllSubCategoryItem()) {
            menuController.addItemProvider(new AllSubcategoryMenuItemsProvider(resources));
        }
        menuController.addItemProvider(new LookbooksMenuItemProvider(topLevelNavigationManager, resources));
        menuController.addItemProvider(new HomeWallPreviewMenuItemProvider(resources));

        registerComponentCallbacks(storefrontApiController.componentCallbacks);
        objectWatcher = new ObjectWatcher();
    }

    private void logUncaughtException(Thread thread, Throwable exception) {
        logException(exception);
    }

    private void registerActivityLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // The theme is not reinitialized for the first activity
                if (reinitializeThemeOnActivityCreate && didCreateFirstActivity) {
                    currentStore.getTheme().reinitialize(SolletixApplication.this, themingEngine);
                }
                didCreateFirstActivity = true;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Holds the last activity to reach onActivityStarted; each later start replaces
                // it.
                currentActivity = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only when the destroyed activity is the tracked one, so destroying an
                // older activity leaves a newer reference in place.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    private void logException(Throwable exception) {
        // Writes cause, message and the full stack trace as one error-level log entry.
        Log.e("Uncaught exception:", String.format("Cause: %s\nMessage: %s\nStacktrace: %s", exception.getCause(), exception.getMessage(), Arrays.toString(exception.getStackTrace())));
    }

    /**
     * This method is called in {@link #onCreate()} and must be overriden by all subclasses of SolletixApplication.
     * In this method, subclasses should set {@link #currentStore} using {@link #setCurrentStore(Store)}.
     */
    public abstract void doSetUpStore();

    protected void setCurrentStore(Store store) {
        this.currentStore = store;
    }

    private static ApplicationComponent component;
    private Activity currentActivity;

    /**
     * Throws IllegalStateException when called before onCreate has built the component.
     */
    public static ApplicationComponent getComponent() {
        if (null == component) throw new IllegalStateException("Requesting application component before it has been initialized");
        return component;
    }

    public static ObjectWatcher getObjectWatcher() {
        return objectWatcher;
    }

    public Activity getActivity() {
        // May be null before any activity has started or after the tracked one is destroyed.
        return currentActivity;
    }
}
