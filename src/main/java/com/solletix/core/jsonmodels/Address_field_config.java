package com.solletix.core.jsonmodels;

import java.util.List;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Address_field_config {

    public List<Object> blacklist;
    public List<Object> order;

    public List<Object> getBlacklist() {
        return blacklist;
    }

    public List<Object> getOrder() {
        return order;
    }
}
