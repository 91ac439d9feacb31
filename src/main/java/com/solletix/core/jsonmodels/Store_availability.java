package com.solletix.core.jsonmodels;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Store_availability {

    public Store store;
    public Availability availability;

    public Store getStore() {
        return store;
    }

    public Availability getAvailability() {
        return availability;
    }
}
