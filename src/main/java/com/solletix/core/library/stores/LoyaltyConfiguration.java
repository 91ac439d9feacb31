package com.solletix.core.library.stores;

import com.solletix.core.jsonmodels.Usp;

import java.util.Collections;
import java.util.List;

/**
 * A store's loyalty programme as the app shows it: whether there is one, and the selling points
 * (title and subtitle each) its onboarding page lists.
 */
public class LoyaltyConfiguration {

    /** No loyalty programme. */
    public static final LoyaltyConfiguration DISABLED = new LoyaltyConfiguration(false, Collections.<Usp>emptyList());

    private final boolean enabled;
    private final List<Usp> usps;

    public LoyaltyConfiguration(boolean enabled, List<Usp> usps) {
        this.enabled = enabled;
        this.usps = usps;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public List<Usp> getUsps() {
        return usps;
    }
}
