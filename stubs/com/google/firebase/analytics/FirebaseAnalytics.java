// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which no registry serves: it records what it is given.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps every logged event, user property and the user id of one application, so the app's calls
 * can be read back. Nothing is sent anywhere.
 */
public final class FirebaseAnalytics {

    /** One logged event: its name and the parameters it was logged with (null when none). */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private static final Map<Context, FirebaseAnalytics> INSTANCES = new WeakHashMap<>();

    private final List<LoggedEvent> events = new ArrayList<>();
    private final Map<String, String> userProperties = new HashMap<>();
    private String userId;
    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    /** One instance per application. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        FirebaseAnalytics instance = INSTANCES.get(app);
        if (instance == null) {
            instance = new FirebaseAnalytics();
            INSTANCES.put(app, instance);
        }
        return instance;
    }

    public synchronized void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    /** Events logged while collection is off are dropped, as the real library drops them. */
    public synchronized void logEvent(String name, Bundle params) {
        // Any name is kept here; the library drops events whose names are empty, longer than 40
        // characters, not letters, digits and underscores, or begin with a reserved prefix such as
        // "firebase_".
        if (collectionEnabled) {
            events.add(new LoggedEvent(name, params));
        }
    }

    public synchronized void setUserProperty(String name, String value) {
        // Any length is stored here, while the library rejects user property names over 24
        // characters and values over 36.
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }

    public synchronized void setUserId(String id) {
        userId = id;
    }

    public synchronized List<LoggedEvent> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public synchronized Map<String, String> getUserProperties() {
        return Collections.unmodifiableMap(new HashMap<>(userProperties));
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized boolean isAnalyticsCollectionEnabled() {
        return collectionEnabled;
    }

    public static class Event {
        public static final String ADD_TO_CART = "add_to_cart";
        public static final String ADD_TO_WISHLIST = "add_to_wishlist";
        public static final String APP_OPEN = "app_open";
        public static final String BEGIN_CHECKOUT = "begin_checkout";
        public static final String LOGIN = "login";
        public static final String PURCHASE = "purchase";
        public static final String REMOVE_FROM_CART = "remove_from_cart";
        public static final String SCREEN_VIEW = "screen_view";
        public static final String SEARCH = "search";
        public static final String SELECT_ITEM = "select_item";
        public static final String SIGN_UP = "sign_up";
        public static final String VIEW_CART = "view_cart";
        public static final String VIEW_ITEM = "view_item";
        public static final String VIEW_ITEM_LIST = "view_item_list";
        public static final String VIEW_SEARCH_RESULTS = "view_search_results";
    }

    public static class Param {
        public static final String ACLID = "aclid";
        public static final String CAMPAIGN = "campaign";
        public static final String CONTENT = "content";
        public static final String COUPON = "coupon";
        public static final String CP1 = "cp1";
        public static final String CURRENCY = "currency";
        public static final String ITEMS = "items";
        public static final String ITEM_CATEGORY = "item_category";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String MEDIUM = "medium";
        public static final String PRICE = "price";
        public static final String QUANTITY = "quantity";
        public static final String SCREEN_CLASS = "screen_class";
        public static final String SCREEN_NAME = "screen_name";
        public static final String SEARCH_TERM = "search_term";
        public static final String SHIPPING = "shipping";
        public static final String SOURCE = "source";
        public static final String TAX = "tax";
        public static final String TERM = "term";
        public static final String TRANSACTION_ID = "transaction_id";
        public static final String VALUE = "value";
    }
}
