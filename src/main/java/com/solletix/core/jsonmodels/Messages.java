package com.solletix.core.jsonmodels;

import java.util.List;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Messages {

    public List<Message> messages;

    public List<Message> getMessages() {
        return messages;
    }
}
