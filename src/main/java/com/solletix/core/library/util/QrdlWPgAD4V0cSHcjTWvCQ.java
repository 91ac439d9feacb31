package com.solletix.core.library.util;

/**
 * The project's hidden-string class. It decodes nothing: every call gives an empty string, so the
 * values that rest on it (the device-id header of DeviceIdInterceptorProvider) are not available.
 */
public final class QrdlWPgAD4V0cSHcjTWvCQ {
    public static final QrdlWPgAD4V0cSHcjTWvCQ INSTANCE = new QrdlWPgAD4V0cSHcjTWvCQ();

    private QrdlWPgAD4V0cSHcjTWvCQ() {
    }

    public String wsM03n0ifeFVaSF1kvquZw(byte[] bytes) {
        return "";
    }
}
