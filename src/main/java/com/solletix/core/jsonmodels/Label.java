package com.solletix.core.jsonmodels;

import java.util.List;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Label {

    public String id;
    public String display_text;
    public List<Double> background_color;
    public List<Double> text_color;
    public Object custom;

    public String getId() {
        return id;
    }

    public String getDisplay_text() {
        return display_text;
    }

    public List<Double> getBackground_color() {
        return background_color;
    }

    public List<Double> getText_color() {
        return text_color;
    }

    public Object getCustom() {
        return custom;
    }
}
