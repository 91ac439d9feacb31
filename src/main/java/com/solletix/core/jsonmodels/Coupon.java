package com.solletix.core.jsonmodels;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Coupon {

    public String code;

    public String getCode() {
        return code;
    }
}
