package com.solletix.core.jsonmodels;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. The storefront's layout settings. */
public class Layout {

    public Home_wall home_wall;

    public Home_wall getHome_wall() {
        return home_wall;
    }
}
