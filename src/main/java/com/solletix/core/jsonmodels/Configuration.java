package com.solletix.core.jsonmodels;

import java.util.List;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Configuration {

    public List<Product_variation_attribute> variation_attributes;
    public List<Detailed_product> variants;

    public List<Product_variation_attribute> getVariation_attributes() {
        return variation_attributes;
    }

    public List<Detailed_product> getVariants() {
        return variants;
    }
}
