// Stand-in for Firebase Performance's Trace (com.google.firebase:firebase-perf), which no registry serves: it holds its name, attributes and times.
package com.google.firebase.perf.metrics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A named timing: start and stop record the clock, attributes are kept as given. */
public class Trace {
    private final String name;
    private final Map<String, String> attributes = new HashMap<>();
    private long startTimeNanos = -1;
    private long stopTimeNanos = -1;

    public Trace(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public synchronized void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public synchronized String getAttribute(String attribute) {
        return attributes.get(attribute);
    }

    public synchronized Map<String, String> getAttributes() {
        return Collections.unmodifiableMap(new HashMap<>(attributes));
    }

    /** A trace starts once; a second start is ignored. */
    public synchronized void start() {
        if (startTimeNanos < 0) {
            startTimeNanos = System.nanoTime();
        }
    }

    /** Stopping a trace that never started, or stopping twice, is ignored. */
    public synchronized void stop() {
        if (startTimeNanos >= 0 && stopTimeNanos < 0) {
            stopTimeNanos = System.nanoTime();
        }
    }

    public synchronized boolean isStarted() {
        return startTimeNanos >= 0;
    }

    public synchronized boolean isStopped() {
        return stopTimeNanos >= 0;
    }
}
