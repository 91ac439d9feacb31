package com.solletix.core.jsonmodels;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Filter_value {

    public String name;
    public Integer count;

    public String getName() {
        return name;
    }

    public Integer getCount() {
        return count;
    }
}
