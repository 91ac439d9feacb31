package com.solletix.core.jsonmodels;

import java.util.List;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Orders {

    public List<Order_summary> orders;
    public String next_cursor;

    public List<Order_summary> getOrders() {
        return orders;
    }

    public String getNext_cursor() {
        return next_cursor;
    }
}
