package com.solletix.core.jsonmodels;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Loyalty_totals {

    public Double discount;

    public Double getDiscount() {
        return discount;
    }
}
