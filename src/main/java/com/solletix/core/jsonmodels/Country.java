package com.solletix.core.jsonmodels;

import java.util.ArrayList;
import java.util.List;

/**
 * A country of the store's address forms, as sent by the storefront configuration.
 */
public class Country {
    public String code;
    public String name;
    public List<State> states = new ArrayList<>();
    public Address_field_config address_field_config = new Address_field_config();
}
