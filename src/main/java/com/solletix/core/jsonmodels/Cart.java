/*
 * Holds a cart as Gson reads it from the JSON, with nested models for its items, vouchers, errors,
 * promotions and totals. Each getter returns the field's own reference, so a change to a returned
 * list also changes the cart.
 */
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
    /**
     * A Boolean rather than a boolean, so an absent key stays null instead of reading as false.
     */
    public Boolean tax_included;
    public List<Approaching_promotion> approaching_promotions;

    public String getId() {
        return id;
    }

    public List<Cart_error> get_errors() {
        return _errors;
    }

    public List<Cart_item> getItems() {
        return items;
    }

    public List<Cart_voucher> getVouchers() {
        return vouchers;
    }

    public List<Available_promotional_item> getAvailable_promotional_items() {
        return available_promotional_items;
    }

    public Totals getTotals() {
        return totals;
    }

    public Loyalty_totals getLoyalty_totals() {
        return loyalty_totals;
    }

    public Boolean getTax_included() {
        return tax_included;
    }

    public List<Approaching_promotion> getApproaching_promotions() {
        return approaching_promotions;
    }
}
