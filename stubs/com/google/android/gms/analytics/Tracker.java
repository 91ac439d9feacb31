// Stand-in for Google Analytics' Tracker (com.google.android.gms:play-services-analytics), which no registry serves: it records the values and hits it is given.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Holds the values set on it and keeps each hit sent, with the held values merged in as GA does. */
public class Tracker {
    private final Map<String, String> values = new HashMap<>();
    private final List<Map<String, String>> sentHits = new ArrayList<>();

    Tracker(String trackingId) {
        values.put("&tid", trackingId);
    }

    public synchronized void set(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public synchronized String get(String key) {
        return values.get(key);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void setAnonymizeIp(boolean anonymize) {
        set("&aip", anonymize ? "1" : null);
    }

    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(values);
        if (params != null) {
            hit.putAll(params);
        }
        sentHits.add(hit);
    }

    public synchronized List<Map<String, String>> getSentHits() {
        return Collections.unmodifiableList(new ArrayList<>(sentHits));
    }
}
