package com.solletix.core.jsonmodels;

import java.util.List;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Available_promotional_item {

    public String id;
    public List<String> product_ids;

    public String getId() {
        return id;
    }

    public List<String> getProduct_ids() {
        return product_ids;
    }
}
