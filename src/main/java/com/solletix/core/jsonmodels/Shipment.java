/*
 * Holds one shipment as Gson reads it: the address it goes to, the name of its shipping method and
 * its delivery status.
 */
package com.solletix.core.jsonmodels;

import com.google.gson.annotations.SerializedName;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Shipment {

    public Address address;
    public String method_name;
    public Status status;

    public Address getAddress() {
        return address;
    }

    public String getMethod_name() {
        return method_name;
    }

    public Status getStatus() {
        return status;
    }

    public enum Status {
        @SerializedName("delivered")
        DELIVERED("delivered"),
        @SerializedName("not_shipped")
        NOT_SHIPPED("not_shipped"),
        @SerializedName("shipped")
        SHIPPED("shipped");

        private final String value;

        Status(String value) {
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
