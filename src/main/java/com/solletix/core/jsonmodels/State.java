package com.solletix.core.jsonmodels;

/**
 * A state or province of a country.
 */
public class State {
    public String code;
    public String name;
}
