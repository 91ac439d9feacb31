/*
 * Bundles the Android context with the store's configuration and theme so one object can pass all
 * three around; the fields are fixed at construction and the getters return them as given.
 */
package com.solletix.core.library.stores;

import android.content.Context;

/**
 * The running store: its configuration and its theme.
 */
public class Store {
    private final Context context;
    private final StoreConfiguration configuration;
    private final StoreTheme theme;

    public Store(Context context, StoreConfiguration configuration, StoreTheme theme) {
        this.context = context;
        this.configuration = configuration;
        this.theme = theme;
    }

    public Context getContext() {
        return context;
    }

    public StoreConfiguration getConfiguration() {
        return configuration;
    }

    public StoreTheme getTheme() {
        return theme;
    }
}
