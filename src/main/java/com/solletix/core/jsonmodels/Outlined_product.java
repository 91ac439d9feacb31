/*
 * Holds the outline of one product as Gson reads it from the JSON. Apart from media_item, its
 * fields are a subset of Detailed_product's, with the same names and types.
 */
package com.solletix.core.jsonmodels;

import java.util.List;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Outlined_product {

    public String id;
    public String name;
    public String sku;
    public Boolean available;
    public String caption;
    public List<Label> labels;
    public List<Product_promotion> promotions;
    public Pricing pricing;
    public List<Custom_attribute> custom_attributes;
    /**
     * A single Media_item, whereas Detailed_product has a list named media, so Gson reads this
     * from a JSON object and not from an array.
     */
    public Media_item media_item;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSku() {
        return sku;
    }

    public Boolean getAvailable() {
        return available;
    }

    public String getCaption() {
        return caption;
    }

    public List<Label> getLabels() {
        return labels;
    }

    public List<Product_promotion> getPromotions() {
        return promotions;
    }

    public Pricing getPricing() {
        return pricing;
    }

    public List<Custom_attribute> getCustom_attributes() {
        return custom_attributes;
    }

    public Media_item getMedia_item() {
        return media_item;
    }
}
