package com.solletix.core.jsonmodels;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Approaching_promotion {

    public String type;
    public Condition condition;

    public String getType() {
        return type;
    }

    public Condition getCondition() {
        return condition;
    }
}
