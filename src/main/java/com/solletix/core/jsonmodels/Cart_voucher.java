package com.solletix.core.jsonmodels;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Cart_voucher {

    public String voucher_id;
    public String id;
    public String temp_id;
}
