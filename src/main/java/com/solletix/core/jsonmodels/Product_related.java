package com.solletix.core.jsonmodels;

import java.util.List;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Product_related {

    public List<Related_product_group> related_product_groups;

    public List<Related_product_group> getRelated_product_groups() {
        return related_product_groups;
    }
}
