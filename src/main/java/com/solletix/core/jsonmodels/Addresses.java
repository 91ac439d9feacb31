package com.solletix.core.jsonmodels;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Addresses {

    public Address shipping_address;
    public Address billing_address;

    public Address getShipping_address() {
        return shipping_address;
    }

    public Address getBilling_address() {
        return billing_address;
    }
}
