package com.solletix.core.jsonmodels;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Visual {

    public String url;

    public String getUrl() {
        return url;
    }
}
