package com.twitter.model.json.account;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.Availability;
import unnamed.NotificationUserModelBase;

/**
 * JSON model for an availability check response
 */
@JsonObject
public class JsonAvailability extends NotificationUserModelBase<Availability> {

    /* Whether or not the submitted value was valid. */
    @JsonField
    public boolean valid;

    /* Message text. */
    @JsonField
    public String msg;

    /* Whether or not the submitted value was taken. */
    @JsonField
    public boolean taken;

    /**
     * Constructor order is valid, msg, taken; swapping the two booleans would still compile, so
     * keep this order.
     */
    @Override
    public Availability toModel() {
        return new Availability(valid, msg, taken);
    }
}
