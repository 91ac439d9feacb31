package com.solletix.core.jsonmodels;

import java.util.ArrayList;
import java.util.List;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Address_field_config {

    public List<Object> blacklist = new ArrayList<>();
    public List<Object> order = new ArrayList<>();

    public List<Object> getBlacklist() {
        return blacklist;
    }

    public List<Object> getOrder() {
        return order;
    }
}
