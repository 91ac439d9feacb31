/*
 * Holds one payment as Gson reads it from the JSON: the amount, the method name and a status
 * limited to three values.
 */
package com.solletix.core.jsonmodels;

import com.google.gson.annotations.SerializedName;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Payment {

    public Double amount;
    public String method_name;
    public Status status;

    public Double getAmount() {
        return amount;
    }

    public String getMethod_name() {
        return method_name;
    }

    public Status getStatus() {
        return status;
    }

    public enum Status {
        @SerializedName("refunded")
        REFUNDED("refunded"),
        @SerializedName("paid")
        PAID("paid"),
        @SerializedName("not_paid")
        NOT_PAID("not_paid");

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
