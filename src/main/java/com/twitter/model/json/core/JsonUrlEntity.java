package com.twitter.model.json.core;

/**
 * A link in a post's text.
 */
public class JsonUrlEntity {

    /** The link's full address. */
    public String c;

    /** The address that the post shows and opens. */
    public String e;
}
