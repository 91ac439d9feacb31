// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which no registry serves: it keeps the traces it makes.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Makes traces and keeps each one, so their attributes and start/stop times can be read back. */
public final class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private final List<Trace> traces = new ArrayList<>();

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public synchronized Trace newTrace(String name) {
        Trace trace = new Trace(name);
        traces.add(trace);
        return trace;
    }

    public synchronized List<Trace> getTraces() {
        return Collections.unmodifiableList(new ArrayList<>(traces));
    }
}
