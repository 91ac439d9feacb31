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
    public Object custom;
}
