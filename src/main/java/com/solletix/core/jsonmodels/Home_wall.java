package com.solletix.core.jsonmodels;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. Sizes are in dp. */
public class Home_wall {

    public Double horizontal_margin;
    public Double vertical_margin;
    public Double gutter_size;
    public Double tile_corner_radius;

    public Double getHorizontal_margin() {
        return horizontal_margin;
    }

    public Double getVertical_margin() {
        return vertical_margin;
    }

    public Double getGutter_size() {
        return gutter_size;
    }

    public Double getTile_corner_radius() {
        return tile_corner_radius;
    }
}
