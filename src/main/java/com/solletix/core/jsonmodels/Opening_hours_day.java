package com.solletix.core.jsonmodels;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Opening_hours_day {

    public String day;
    public String date;
    public String open;
    public String close;
    public Boolean closed;

    public String getDay() {
        return day;
    }

    public String getDate() {
        return date;
    }

    public String getOpen() {
        return open;
    }

    public String getClose() {
        return close;
    }

    public Boolean getClosed() {
        return closed;
    }
}
