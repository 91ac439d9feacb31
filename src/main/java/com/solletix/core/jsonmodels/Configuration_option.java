package com.solletix.core.jsonmodels;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Configuration_option {

    public String name;
    public String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
