/*
 * JSON shape of a list, including its owner, banner media and the caller's relation to it, which
 * builds a ListResponseHolder.
 */
package com.twitter.model.json.core;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.UserResultConverter;
import unnamed.UserResult;
import unnamed.MediaEntity;
import unnamed.AbstractBuilderProvider;
import unnamed.ListResponseHolder;
import unnamed.User;

/**
 * With no naming policy given, keys are the field names themselves unless a name is set
 * explicitly.
 */
@JsonObject
public class JsonGraphQlTwitterList extends AbstractBuilderProvider<ListResponseHolder> {

  @JsonField
  public String name;

  @JsonField
  public String description;

  /**
   * Holds a text setting that createBuilder reads to decide whether the list is private.
   */
  @JsonField(name = "accessibility")
  public String accessibility;

  @JsonField
  public UserResult ownerResult;

  @JsonField
  public long createdAt;

  @JsonField
  public long listId;

  @JsonField
  public int memberCount;

  @JsonField
  public int subscriberCount;

  @JsonField
  public boolean following;

  @JsonField
  public boolean muting;

  /**
   * A boxed Boolean, so a missing or null value stays distinct from false.
   */
  @JsonField(name = "is_member")
  public Boolean isMember;

  @JsonField(name = "default_banner_media")
  public MediaEntity defaultBannerMedia;

  @JsonField(name = "custom_banner_media")
  public MediaEntity customBannerMedia;

  @Override
  public ListResponseHolder.Builder createBuilder() {
    User owner = UserResultConverter.toUser(ownerResult);

    ListResponseHolder.Builder builder = new ListResponseHolder.Builder();

    if (isMember != null) {
      // Set only when known, which leaves the builder's own default in place otherwise.
      builder.setMember(isMember);
    }

    builder.setListId(listId)
      .setName(name)
      .setDescription(description)
      .setPrivate(!"Public".equalsIgnoreCase(accessibility))
      .setCreatedAt(createdAt)
      .setMemberCount(memberCount)
      .setFollowing(following)
      .setMuting(muting)
      .setDefaultBannerMedia(defaultBannerMedia)
      .setCustomBannerMedia(customBannerMedia)
      .setSubscriberCount(subscriberCount);

    // The owner is set only when the conversion gives a user.
    if (owner != null) {
      builder.setOwner(owner);
    }

    return builder;
  }
}
