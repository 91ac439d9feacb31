/*
 * Holds an account's loyalty points balance, membership level and membership barcode as public
 * fields.
 */
package com.solletix.core.jsonmodels;

public class Account_loyalty {

    public Integer points_balance;

    public Membership_level membership_level;

    public Barcode__1 membership_barcode;

    public static class Membership_level {

        public String id;

        public String title;
    }
}
