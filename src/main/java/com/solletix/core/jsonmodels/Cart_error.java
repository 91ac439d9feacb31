package com.solletix.core.jsonmodels;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Cart_error {

    public String type;
    public String message;
    public String code;
    public String id;
    public String previous_id;
    public String temp_id;

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getPrevious_id() {
        return previous_id;
    }

    public String getTemp_id() {
        return temp_id;
    }
}
