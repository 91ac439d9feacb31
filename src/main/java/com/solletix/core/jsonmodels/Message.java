package com.solletix.core.jsonmodels;

import java.util.List;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Message {

    public String id;
    public String title;
    public String body;
    public List<String> placements;
    public Visual visual;
    public Number publish_at;
    public Number unpublish_at;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public List<String> getPlacements() {
        return placements;
    }

    public Visual getVisual() {
        return visual;
    }

    public Number getPublish_at() {
        return publish_at;
    }

    public Number getUnpublish_at() {
        return unpublish_at;
    }
}
