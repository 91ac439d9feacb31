package com.solletix.core.jsonmodels;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Cart_item_prices {

    public Double unit;
    public Double unit_original;
    public Double total;
    public Double total_original;
    public Object custom;
}
