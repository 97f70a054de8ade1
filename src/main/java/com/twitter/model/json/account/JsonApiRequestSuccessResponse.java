/*
 * Holds the success flag of an API response and converts it to an ApiRequestSuccess.
 */
package com.twitter.model.json.account;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.ApiRequestSuccess;
import unnamed.NotificationUserModelBase;

/**
 * JSON model for an API response indicating success.
 */
@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonApiRequestSuccessResponse extends NotificationUserModelBase<ApiRequestSuccess> {

    /**
     * Stays false when the response has no success field, because the mapper assigns it only when
     * that name is seen.
     */
    @JsonField
    public boolean success;

    @Override
    public ApiRequestSuccess toModel() {
        return new ApiRequestSuccess(success);
    }
}
