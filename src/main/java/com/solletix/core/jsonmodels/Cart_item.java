package com.solletix.core.jsonmodels;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Cart_item {

    public String product_id;
    public String id;
    public String temp_id;
    public String promotional_item_id;
    public Cart_item_prices prices;
    public Number quantity;

    public String getProduct_id() {
        return product_id;
    }

    public String getId() {
        return id;
    }

    public String getTemp_id() {
        return temp_id;
    }

    public String getPromotional_item_id() {
        return promotional_item_id;
    }

    public Cart_item_prices getPrices() {
        return prices;
    }

    public Number getQuantity() {
        return quantity;
    }
}
