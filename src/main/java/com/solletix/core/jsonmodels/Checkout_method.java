package com.solletix.core.jsonmodels;

import java.util.List;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Checkout_method {

    public String code;
    public String title;
    public Double price;
    public Object image;
    public List<Checkout_method_option> options;
}
