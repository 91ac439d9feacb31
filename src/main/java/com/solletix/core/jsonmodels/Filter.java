/*
 * Holds one filter as Gson reads it from the JSON: its id, name and kind, its values as
 * Filter_value entries with counts, and a min and a max kept as Number.
 */
package com.solletix.core.jsonmodels;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Filter {

    public String id;
    public String name;
    public Type type;
    public List<Filter_value> values;
    public Number min;
    public Number max;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    public List<Filter_value> getValues() {
        return values;
    }

    public Number getMin() {
        return min;
    }

    public Number getMax() {
        return max;
    }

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

        /**
         * Returns the JSON string, so RANGE prints as range.
         */
        @Override
        public String toString() {
            return value;
        }
    }
}
