package com.solletix.core.jsonmodels;

import java.util.List;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Cart {

    public String id;
    public List<Cart_error> _errors;
    public List<Cart_item> items;
    public List<Cart_voucher> vouchers;
    public List<Available_promotional_item> available_promotional_items;
    public Totals totals;
    public Loyalty_totals loyalty_totals;
    public Boolean tax_included;
    public List<Approaching_promotion> approaching_promotions;
}
