/*
 * Holds one order in full as Gson reads it from the JSON. It carries every field of Order_summary,
 * plus the currency, billing address, payments, tax flag, shipments, source and totals.
 */
package com.solletix.core.jsonmodels;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Order_detail {

    public String id;
    public String number;
    /**
     * Kept as the raw JSON string; nothing here parses it into a date.
     */
    public String creation_date;
    public String currency_code;
    public Address billing_address;
    public List<Item> items;
    public List<Payment> payments;
    public Boolean prices_include_tax;
    public List<Shipment> shipments;
    public Source source;
    /**
     * A plain String, unlike source, so any status text in the JSON is kept as it is.
     */
    public String status;
    public Totals totals;
    public Barcode__1 barcode;
    public String tracking_url;

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getCreation_date() {
        return creation_date;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public Address getBilling_address() {
        return billing_address;
    }

    public List<Item> getItems() {
        return items;
    }

    public List<Payment> getPayments() {
        return payments;
    }

    public Boolean getPrices_include_tax() {
        return prices_include_tax;
    }

    public List<Shipment> getShipments() {
        return shipments;
    }

    public Source getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    public Totals getTotals() {
        return totals;
    }

    public Barcode__1 getBarcode() {
        return barcode;
    }

    public String getTracking_url() {
        return tracking_url;
    }

    /**
     * Gson maps app, web and store to these constants and leaves source null for any other string.
     * Both value() and toString() return that JSON string.
     */
    public enum Source {
        @SerializedName("app")
        APP("app"),
        @SerializedName("web")
        WEB("web"),
        @SerializedName("store")
        STORE("store");

        private final String value;

        Source(String value) {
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
