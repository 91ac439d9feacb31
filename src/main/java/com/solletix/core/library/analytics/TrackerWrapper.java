/*
 * Holds one Google Analytics tracker built from a tracking id, plus the storefront dimension index
 * from the same settings object. The setters and send pass straight through to that tracker.
 */
package com.solletix.core.library.analytics;

import com.google.android.gms.analytics.GoogleAnalytics;

import java.util.Map;

public class TrackerWrapper {

    private final com.google.android.gms.analytics.Tracker tracker;
    private final String trackerId;
    private Integer storefrontDimensionIndex;

    public TrackerWrapper(GoogleAnalytics googleAnalytics, com.solletix.core.library.analytics.Tracker analytic) {
        this.trackerId = analytic.getTrackingId();
        storefrontDimensionIndex = analytic.getStorefrontDimensionIndex();
        tracker = googleAnalytics.newTracker(trackerId);
        // Every hit sent through this wrapper has IP anonymization turned on.
        tracker.setAnonymizeIp(true);
    }

    /**
     * Creates a TrackerWrapper with a tracker id set to 12345 and without a tracker.
     */
    TrackerWrapper() {
        // No tracker exists, and storefrontDimensionIndex is left null, so only the two getters
        // work on this instance.
        this.trackerId = "12345";
        this.tracker = null;
    }

    public void setCustomerId(String id) {
        // "&uid" is the Measurement Protocol user-ID field, so the id is attached to later hits
        // from this tracker.
        tracker.set("&uid", id);
    }

    public void setUserLoggedIn(boolean loggedIn) {
        tracker.set("logged_in", String.valueOf(loggedIn));
    }

    public void setScreenName(String screenName) {
        tracker.setScreenName(screenName);
    }

    public void send(Map<String, String> eventsMap) {
        tracker.send(eventsMap);
    }

    public String get(String key) {
        return tracker.get(key);
    }

    public String getTrackerId() {
        return trackerId;
    }

    public Integer getStorefrontDimensionIndex() {
        return storefrontDimensionIndex;
    }
}
