package com.solletix.core.jsonmodels;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Meta {

    public Integer lookbook_id;

    public Integer getLookbook_id() {
        return lookbook_id;
    }
}
