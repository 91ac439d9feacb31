package com.solletix.core.jsonmodels;

import java.util.ArrayList;
import java.util.List;

/**
 * Which address fields a country leaves out, and the order of the others.
 */
public class Address_field_config {
    public List<Object> blacklist = new ArrayList<>();
    public List<Object> order = new ArrayList<>();
}
