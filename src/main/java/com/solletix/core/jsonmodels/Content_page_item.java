package com.solletix.core.jsonmodels;

import java.io.Serializable;
import java.util.List;

/**
 * JSON model of the API, filled by Gson; fields are named as the JSON keys. A content page, or a
 * section of content pages: a section has children, a page has the URL of its web content.
 * Serializable so a screen can keep it in its arguments.
 */
public class Content_page_item implements Serializable {

    public String id;
    public String title;
    public String url;
    /** The version of the page's content; a newer one is loaded past the web cache. */
    public Long version;
    public List<Content_page_item> children;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public Long getVersion() {
        return version;
    }

    public List<Content_page_item> getChildren() {
        return children;
    }
}
