/*
 * Holds one page of a story as Gson reads it: its type, the media to show (image, video and
 * placeholder), its title and message, an id, a Resource and a button title.
 */
package com.solletix.core.jsonmodels;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Story_pages {

    /**
     * Plain String rather than an enum, so any value the API sends is kept as it is.
     */
    public String type;
    public String image;
    public String video;
    public String placeholder;
    public String title;
    public String message;
    public Integer id;
    public Resource resource;
    public String button_title;

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public Integer getId() {
        return id;
    }

    public Resource getResource() {
        return resource;
    }

    public String getButton_title() {
        return button_title;
    }
}
