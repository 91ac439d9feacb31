// Stand-in for Google Analytics (com.google.android.gms:play-services-analytics), which no registry serves: it makes recording trackers.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Makes one recording Tracker per call and keeps them. */
public final class GoogleAnalytics {
    private final Context context;
    private final List<Tracker> trackers = new ArrayList<>();

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static GoogleAnalytics getInstance(Context context) {
        return new GoogleAnalytics(context);
    }

    public synchronized Tracker newTracker(String trackingId) {
        Tracker tracker = new Tracker(trackingId);
        trackers.add(tracker);
        return tracker;
    }

    public synchronized List<Tracker> getTrackers() {
        return Collections.unmodifiableList(new ArrayList<>(trackers));
    }
}
