/*
 * Holds one physical store as Gson reads it. Its address, opening hours, coordinates, contact
 * details and tags are nested models, and each field stays null where the JSON has no key for it.
 */
package com.solletix.core.jsonmodels;

import java.util.List;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Store {

    public String id;
    public String name;
    public Address address;
    public Opening_hours opening_hours;
    public String image;
    public Coordinates coordinates;
    /**
     * Boxed Boolean, so an absent key gives null rather than false; check it before unboxing.
     */
    public Boolean official;
    public Contact_details contact_details;
    public List<Store_tag> tags;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Address getAddress() {
        return address;
    }

    public Opening_hours getOpening_hours() {
        return opening_hours;
    }

    public String getImage() {
        return image;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public Boolean getOfficial() {
        return official;
    }

    public Contact_details getContact_details() {
        return contact_details;
    }

    public List<Store_tag> getTags() {
        return tags;
    }
}
