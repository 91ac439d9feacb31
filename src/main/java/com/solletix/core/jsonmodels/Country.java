package com.solletix.core.jsonmodels;

import java.util.ArrayList;
import java.util.List;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Country {

    public String code;
    public String name;
    public List<State> states = new ArrayList<>();
    public Address_field_config address_field_config = new Address_field_config();

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<State> getStates() {
        return states;
    }

    public Address_field_config getAddress_field_config() {
        return address_field_config;
    }
}
