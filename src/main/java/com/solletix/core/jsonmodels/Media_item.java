/*
 * Holds one media entry as Gson reads it from the JSON: its kind and three URL strings named url,
 * large and small.
 */
package com.solletix.core.jsonmodels;

import com.google.gson.annotations.SerializedName;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Media_item {

    public Type type;
    public String url;
    public String large;
    public String small;

    public Type getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getLarge() {
        return large;
    }

    public String getSmall() {
        return small;
    }

    public enum Type {
        @SerializedName("img")
        IMG("img"),
        @SerializedName("vid")
        VID("vid");

        private final String value;

        Type(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }
    }
}
