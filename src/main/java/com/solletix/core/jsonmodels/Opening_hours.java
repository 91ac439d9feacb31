package com.solletix.core.jsonmodels;

import java.util.List;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Opening_hours {

    public List<Opening_hours_day> regular;
    public List<Opening_hours_day> special;

    public List<Opening_hours_day> getRegular() {
        return regular;
    }

    public List<Opening_hours_day> getSpecial() {
        return special;
    }
}
