/*
 * Holds a checkout as Gson reads it from the JSON: the addresses, email, chosen shipping and
 * payment methods, coupons and totals, with getters that return each field unchanged.
 */
package com.solletix.core.jsonmodels;

import java.util.List;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Checkout {

    public String id;
    public Addresses addresses;
    public String email;
    /**
     * Shipping and payment share the Checkout_method type, so each carries a code, title, price,
     * image and list of options.
     */
    public Checkout_method shipping_method;
    public Checkout_method payment_method;
    public List<Coupon> coupons;
    public Boolean tax_included;
    /**
     * Declared as Object, so Gson fills it with a map, list, string, Double or Boolean, matching
     * the JSON.
     */
    public Object custom;
    public List<Server_validation_error> _errors;
    public Totals totals;

    public String getId() {
        return id;
    }

    public Addresses getAddresses() {
        return addresses;
    }

    public String getEmail() {
        return email;
    }

    public Checkout_method getShipping_method() {
        return shipping_method;
    }

    public Checkout_method getPayment_method() {
        return payment_method;
    }

    public List<Coupon> getCoupons() {
        return coupons;
    }

    public Boolean getTax_included() {
        return tax_included;
    }

    public Object getCustom() {
        return custom;
    }

    public List<Server_validation_error> get_errors() {
        return _errors;
    }

    public Totals getTotals() {
        return totals;
    }
}
