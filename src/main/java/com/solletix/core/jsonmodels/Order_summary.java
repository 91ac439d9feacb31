/*
 * Holds the short form of one order as Gson reads it from the JSON: number, date, status, items,
 * barcode and tracking URL. These are a subset of Order_detail's fields, with the same names and
 * types.
 */
package com.solletix.core.jsonmodels;

import java.util.List;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Order_summary {

    public String id;
    public String number;
    public String creation_date;
    public String status;
    public List<Item> items;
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

    public String getStatus() {
        return status;
    }

    public List<Item> getItems() {
        return items;
    }

    public Barcode__1 getBarcode() {
        return barcode;
    }

    public String getTracking_url() {
        return tracking_url;
    }
}
