package com.solletix.core.jsonmodels;

import java.util.List;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Checkout_config {

    public Url_patterns url_patterns;
    public List<Object> security_icons;
    public Object terms_url;

    public Url_patterns getUrl_patterns() {
        return url_patterns;
    }

    public List<Object> getSecurity_icons() {
        return security_icons;
    }

    public Object getTerms_url() {
        return terms_url;
    }
}
