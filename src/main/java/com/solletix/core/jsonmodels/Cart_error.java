package com.solletix.core.jsonmodels;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Cart_error {

    public String type;
    public String message;
    public String code;
    public String id;
    public String previous_id;
    public String temp_id;
}
