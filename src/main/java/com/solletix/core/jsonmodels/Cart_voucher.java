package com.solletix.core.jsonmodels;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Cart_voucher {

    public String voucher_id;
    public String id;
    public String temp_id;

    public String getVoucher_id() {
        return voucher_id;
    }

    public String getId() {
        return id;
    }

    public String getTemp_id() {
        return temp_id;
    }
}
