package com.solletix.core.jsonmodels;

import java.util.List;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Item {

    public String product_id;
    public String product_name;
    public String product_image;
    public Double full_price;
    public Integer quantity;
    public List<Configuration_option> configuration;

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_image() {
        return product_image;
    }

    public Double getFull_price() {
        return full_price;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public List<Configuration_option> getConfiguration() {
        return configuration;
    }
}
