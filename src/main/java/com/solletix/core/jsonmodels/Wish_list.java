package com.solletix.core.jsonmodels;

import java.util.List;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Wish_list {

    public String id;
    public List<Wish_list_item> items;
    public int item_count;

    public String getId() {
        return id;
    }

    public List<Wish_list_item> getItems() {
        return items;
    }

    public int getItem_count() {
        return item_count;
    }
}
