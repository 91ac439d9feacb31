package com.solletix.core.jsonmodels;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Product_variation_attribute_value {

    public String id;
    public String name;
    public String swatch;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSwatch() {
        return swatch;
    }
}
