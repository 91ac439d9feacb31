package com.solletix.core.jsonmodels;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Contact_details {

    public String telephone;
    public String email;

    public String getTelephone() {
        return telephone;
    }

    public String getEmail() {
        return email;
    }
}
