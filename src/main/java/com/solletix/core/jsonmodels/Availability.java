package com.solletix.core.jsonmodels;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Availability {

    public String id;
    public Boolean available;
    public Number qty;
    public Number qty_min;
    public Number qty_increment;
    public String availability_class;
    public String message;

    public String getId() {
        return id;
    }

    public Boolean getAvailable() {
        return available;
    }

    public Number getQty() {
        return qty;
    }

    public Number getQty_min() {
        return qty_min;
    }

    public Number getQty_increment() {
        return qty_increment;
    }

    public String getAvailability_class() {
        return availability_class;
    }

    public String getMessage() {
        return message;
    }
}
