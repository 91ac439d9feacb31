package com.solletix.core.jsonmodels;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Cart_item {

    public String product_id;
    public String id;
    public String temp_id;
    public String promotional_item_id;
    public Cart_item_prices prices;
    public Number quantity;
}
