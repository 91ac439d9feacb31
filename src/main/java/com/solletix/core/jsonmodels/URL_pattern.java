package com.solletix.core.jsonmodels;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class URL_pattern {

    public String host;
    public String path;

    public String getHost() {
        return host;
    }

    public String getPath() {
        return path;
    }
}
