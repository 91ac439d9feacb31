package com.solletix.core.jsonmodels;

import java.util.List;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Url_patterns {

    public List<URL_pattern> success;
    public List<URL_pattern> failure;
    public List<URL_pattern> dismissal;

    public List<URL_pattern> getSuccess() {
        return success;
    }

    public List<URL_pattern> getFailure() {
        return failure;
    }

    public List<URL_pattern> getDismissal() {
        return dismissal;
    }
}
