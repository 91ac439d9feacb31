package com.solletix.core.jsonmodels;

import java.util.List;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Checkout_method {

    public String code;
    public String title;
    public Double price;
    public Object image;
    public List<Checkout_method_option> options;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public Double getPrice() {
        return price;
    }

    public Object getImage() {
        return image;
    }

    public List<Checkout_method_option> getOptions() {
        return options;
    }
}
