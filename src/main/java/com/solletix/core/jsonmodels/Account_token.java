package com.solletix.core.jsonmodels;

/** JSON model of the API, filled by Gson; fields are named as the JSON keys. */
public class Account_token {

    public String access_token;
    public String refresh_token;
    public String token_type;
    /** The token's lifetime in seconds. */
    public Long expires_in;
}
