/*
 * Carries the minimal user fields read from JSON and packs them into an EntityModel.Builder.
 */
package com.twitter.model.json.core;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.AbstractBuilderProvider;
import unnamed.EntityModel;
import unnamed.FlagUtils;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonMinimalTwitterUser extends AbstractBuilderProvider<EntityModel> {
    @JsonField
    public String profileImageUrlHttps;

    /**
     * Filled from either the "id_str" or the "id" key.
     */
    @JsonField(name = {"id_str", "id"})
    public long id;

    @JsonField
    public String name;

    @JsonField
    public String screenName;

    @JsonField(name = "protected")
    public boolean isProtected;

    @JsonField
    public boolean verified;

    /**
     * following, followedBy and followRequestSent are boxed, so null means the JSON gave no value.
     */
    @JsonField
    public Boolean following;

    @JsonField
    public Boolean followedBy;

    @JsonField
    public Boolean followRequestSent;

    @JsonField
    public boolean blocking;

    @JsonField
    public boolean canDm;

    @JsonField
    public boolean notifications;

    @JsonField
    public boolean liveFollowing;

    @JsonField
    public boolean wantRetweets;

    @JsonField
    public boolean emailFollowing;

    @JsonField
    public boolean canMediaTag;

    @JsonField
    public boolean muting;

    @JsonField
    public boolean blockedBy;

    @JsonField
    public boolean spaceDeviceFollowing;

    /**
     * Maps the fields onto the EntityModel setters as they stand. id goes to the entity id, name
     * to the secondary text and screenName to the primary text. The image URL goes to the action
     * URL, isProtected to visible and verified to enabled. Twelve relationship flags are passed
     * positionally, in this order, to FlagUtils.buildFlags, whose result becomes the sort index;
     * three of those flags may be null.
     */
    @Override
    public EntityModel.Builder createBuilder() {
        return new EntityModel.Builder()
                .setEntityId(id)
                .setSecondaryText(name)
                .setPrimaryText(screenName)
                .setActionUrl(profileImageUrlHttps)
                .setVisible(isProtected)
                .setEnabled(verified)
                .setSortIndex(FlagUtils.buildFlags(following, followedBy, followRequestSent, blocking, canDm, notifications, liveFollowing, wantRetweets, emailFollowing, canMediaTag, muting, blockedBy));
    }
}
