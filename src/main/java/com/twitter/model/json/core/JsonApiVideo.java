/*
 * JSON shape of a video, mapped field by field and turned into the ApiVideo model through toModel.
 */
package com.twitter.model.json.core;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

import unnamed.ApiVideoVariant;
import unnamed.ApiAspectRatio;
import unnamed.NotificationUserModelBase;
import unnamed.ApiVideo;
import unnamed.ApiImage;

/**
 * The naming policy turns durationMillis into "duration_millis", which is the key the mapper
 * matches.
 */
@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonApiVideo extends NotificationUserModelBase<ApiVideo> {

  @JsonField
  public ApiAspectRatio aspectRatio;

  @JsonField
  public int durationMillis;

  @JsonField
  public ApiImage previewImage;

  @JsonField
  public List<ApiVideoVariant> variants;

  @JsonField
  public String viewCount;

  @Override
  public ApiVideo toModel() {
    // Fields pass through unchanged, so a null variants list reaches the model as null.
    return new ApiVideo(aspectRatio, durationMillis, previewImage, variants, viewCount);
  }
}
