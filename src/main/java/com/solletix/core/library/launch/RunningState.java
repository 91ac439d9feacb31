package com.solletix.core.library.launch;

/**
 * Whether this process has run the launch to its end once. Saved instance state is only restored
 * after that.
 */
public final class RunningState {
    public static boolean reached = false;

    private RunningState() {}
}
