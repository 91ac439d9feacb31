package com.solletix.core.viewmodels.helpers.navigationrequests;

/**
 * Asks the host to crash the app on purpose (a developer menu action, to test crash reporting).
 */
public class DeveloperCrashNavigationRequest implements NavigationRequest {
}
