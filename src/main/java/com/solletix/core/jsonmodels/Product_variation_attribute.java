package com.solletix.core.jsonmodels;

import java.util.List;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Product_variation_attribute {

    public String id;
    public String name;
    public List<Product_variation_attribute_value> values;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Product_variation_attribute_value> getValues() {
        return values;
    }
}
