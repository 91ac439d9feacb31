package com.solletix.core.jsonmodels;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Pricing {

    public Double effective;
    public Double original;
    public Object custom;

    public Double getEffective() {
        return effective;
    }

    public Double getOriginal() {
        return original;
    }

    public Object getCustom() {
        return custom;
    }
}
