/*
 * Holds one postal address as Gson reads it from the JSON. Each public field takes the value of
 * the key with the same name, and each getter returns that field as it stands. A key that is
 * absent from the JSON leaves its field null.
 */
package com.solletix.core.jsonmodels;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Address {

    public String first_name;
    public String last_name;
    public String company;
    public String telephone;
    public String street;
    public String house_number;
    public String addition;
    public String postal_code;
    public String city;
    public String state;
    public String country_id;
    /**
     * Declared as Object, so Gson fills it with whatever the JSON holds here: a map for an object,
     * a list, a string, a Double or a Boolean.
     */
    public Object custom;

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getCompany() {
        return company;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getStreet() {
        return street;
    }

    public String getHouse_number() {
        return house_number;
    }

    public String getAddition() {
        return addition;
    }

    public String getPostal_code() {
        return postal_code;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry_id() {
        return country_id;
    }

    public Object getCustom() {
        return custom;
    }
}
