/*
 * Has the same shape as Filter but without min and max, and its values are plain strings rather
 * than Filter_value objects with counts.
 */
package com.solletix.core.jsonmodels;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Filter__1 {

    public String id;
    public String name;
    public Type type;
    public List<String> values;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    public List<String> getValues() {
        return values;
    }

    /**
     * Its own copy of the eq, in and range enum, separate from Filter.Type, so a value of one type
     * cannot be assigned to the other.
     */
    public enum Type {
        @SerializedName("eq")
        EQ("eq"),
        @SerializedName("in")
        IN("in"),
        @SerializedName("range")
        RANGE("range");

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
