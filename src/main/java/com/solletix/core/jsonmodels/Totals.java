package com.solletix.core.jsonmodels;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Totals {

    public Double sub_total;
    public Double discount;
    public Double tax;
    public Double shipping;
    public Double grand_total;
    public Object custom;

    public Double getSub_total() {
        return sub_total;
    }

    public Double getDiscount() {
        return discount;
    }

    public Double getTax() {
        return tax;
    }

    public Double getShipping() {
        return shipping;
    }

    public Double getGrand_total() {
        return grand_total;
    }

    public Object getCustom() {
        return custom;
    }
}
