/*
 * Holds one group of related products as Gson reads it: how many products there are, the listed
 * products, and which kind of relation the group shows as a Type constant.
 */
package com.solletix.core.jsonmodels;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Related_product_group {

    /**
     * Boxed Integer, so an absent key leaves null rather than zero.
     */
    public Integer product_count;
    public List<Outlined_product> results;
    public Type type;

    public Integer getProduct_count() {
        return product_count;
    }

    public List<Outlined_product> getResults() {
        return results;
    }

    public Type getType() {
        return type;
    }

    public enum Type {
        @SerializedName("similar")
        SIMILAR("similar"),
        @SerializedName("complete_the_look")
        COMPLETE_THE_LOOK("complete_the_look"),
        @SerializedName("recommended")
        RECOMMENDED("recommended");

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
