/*
 * Holds the full data of one product as Gson reads it from the JSON: names, media, labels,
 * promotions, pricing, text content, custom attributes and its variant setup. Getters return the
 * fields unchanged, and a key absent from the JSON leaves its field null.
 */
package com.solletix.core.jsonmodels;

import java.util.List;
import java.util.Map;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Detailed_product {

    public String id;
    public String name;
    public String sku;
    public Boolean store_availability;
    public Boolean available;
    public String caption;
    /**
     * A list of Media_item, whereas Outlined_product holds only one.
     */
    public List<Media_item> media;
    public List<Label> labels;
    public List<Product_promotion> promotions;
    public Pricing pricing;
    public String description;
    public String specifications;
    public String size_guide_url;
    public String web_url;
    public List<Custom_attribute> custom_attributes;
    /**
     * Filled from a JSON object whose entries Gson reads as String keys with String values.
     */
    public Map<String, String> variation_attribute_values;
    public String prefill_bucket;
    /**
     * Its variants are themselves Detailed_product, so the model nests, and each variant may carry
     * a configuration of its own in turn.
     */
    public Configuration configuration;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSku() {
        return sku;
    }

    public Boolean getStore_availability() {
        return store_availability;
    }

    public Boolean getAvailable() {
        return available;
    }

    public String getCaption() {
        return caption;
    }

    public List<Media_item> getMedia() {
        return media;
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

    public String getDescription() {
        return description;
    }

    public String getSpecifications() {
        return specifications;
    }

    public String getSize_guide_url() {
        return size_guide_url;
    }

    public String getWeb_url() {
        return web_url;
    }

    public List<Custom_attribute> getCustom_attributes() {
        return custom_attributes;
    }

    public Map<String, String> getVariation_attribute_values() {
        return variation_attribute_values;
    }

    public String getPrefill_bucket() {
        return prefill_bucket;
    }

    public Configuration getConfiguration() {
        return configuration;
    }
}
