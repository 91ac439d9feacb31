package com.solletix.core.jsonmodels;

import java.util.List;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Checkout {

    public String id;
    public Addresses addresses;
    public String email;
    public Checkout_method shipping_method;
    public Checkout_method payment_method;
    public List<Coupon> coupons;
    public Boolean tax_included;
    public Object custom;
    public List<Server_validation_error> _errors;
    public Totals totals;
}
