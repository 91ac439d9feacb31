package com.solletix.core.jsonmodels;

import java.util.List;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Stories {

    public String id;
    public List<Story_pages> pages;

    public String getId() {
        return id;
    }

    public List<Story_pages> getPages() {
        return pages;
    }
}
