/*
 * Describes a linked target as Gson reads it: the kind of target as a Type constant, its id, a
 * Meta, a title and a url. Each field stays null where the JSON has no key for it.
 */
package com.solletix.core.jsonmodels;

import com.google.gson.annotations.SerializedName;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Resource {

    public Type type;
    public String id;
    public Meta meta;
    public String title;
    public String url;

    public Type getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public Meta getMeta() {
        return meta;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public enum Type {
        @SerializedName("category")
        CATEGORY("category"),
        @SerializedName("product")
        PRODUCT("product"),
        @SerializedName("url")
        URL("url"),
        @SerializedName("contentextension")
        CONTENTEXTENSION("contentextension"),
        @SerializedName("deeplink")
        DEEPLINK("deeplink"),
        @SerializedName("lookbook")
        LOOKBOOK("lookbook"),
        @SerializedName("lookbook_look")
        LOOKBOOK_LOOK("lookbook_look"),
        @SerializedName("story")
        STORY("story");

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
