package com.solletix.core.jsonmodels;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Condition {

    public String type;
    public Double remaining_amount;

    public String getType() {
        return type;
    }

    public Double getRemaining_amount() {
        return remaining_amount;
    }
}
