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
    public List<Media_item> media;
    public List<Label> labels;
    public List<Product_promotion> promotions;
    public Pricing pricing;
    public String description;
    public String specifications;
    public String size_guide_url;
    public String web_url;
    public List<Custom_attribute> custom_attributes;
    public Map<String, String> variation_attribute_values;
    public String prefill_bucket;
    public Configuration configuration;
}
