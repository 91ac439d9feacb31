package com.solletix.core.jsonmodels;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Story_pages {

    public String type;
    public String image;
    public String video;
    public String placeholder;
    public String title;
    public String message;
    public Integer id;
    public Resource resource;
    public String button_title;
}
