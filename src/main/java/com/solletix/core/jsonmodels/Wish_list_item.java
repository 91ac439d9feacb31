package com.solletix.core.jsonmodels;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Wish_list_item {

    public String id;
    public Outlined_product product;

    public String getId() {
        return id;
    }

    public Outlined_product getProduct() {
        return product;
    }
}
