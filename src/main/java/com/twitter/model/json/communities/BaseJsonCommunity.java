/*
 * Holds a community as parsed from JSON and turns it into a Community through toModel. The naming
 * policy maps defaultTheme to default_theme; restId and updatedAt also accept id and created_at.
 */
package com.twitter.model.json.communities;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Date;

import unnamed.Community;
import unnamed.NotificationUserModelBase;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class BaseJsonCommunity extends NotificationUserModelBase<Community> {
    @JsonField(name = {"rest_id", "id"})
    public String restId;
    @JsonField
    public String access;
    @JsonField(name = {"updated_at", "created_at"})
    public Long updatedAt;
    @JsonField
    public String defaultTheme;
    @JsonField
    public String name;
    @JsonField
    public String role;

    /**
     * Requires updatedAt: it is unboxed for the Date, so a null timestamp throws
     * NullPointerException here.
     */
    @Override
    public Community toModel() {
        return new Community(
            restId,
            access,
            new Date(updatedAt.longValue()),
            defaultTheme,
            name,
            role
        );
    }
}
