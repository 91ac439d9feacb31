package com.solletix.core.jsonmodels;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Recommendations {

    public String recommender_id;
    public String title;

    public String getRecommender_id() {
        return recommender_id;
    }

    public String getTitle() {
        return title;
    }
}
