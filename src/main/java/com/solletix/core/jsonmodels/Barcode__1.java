package com.solletix.core.jsonmodels;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Barcode__1 {

    public String type;
    public String value;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
