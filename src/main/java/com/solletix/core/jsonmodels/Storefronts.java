package com.solletix.core.jsonmodels;

import java.util.List;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Storefronts {

    public List<Storefront_> storefronts;
    /** The id of the storefront for countries that have none of their own. */
    public Object fallback;

    public List<Storefront_> getStorefronts() {
        return storefronts;
    }

    public void setStorefronts(List<Storefront_> storefronts) {
        this.storefronts = storefronts;
    }

    public Object getFallback() {
        return fallback;
    }
}
