package com.twitter.model.json.translation;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.AttributeMap;
import unnamed.NotificationUserModelBase;
import unnamed.ProfileTranslation;
import unnamed.ProfileTranslations;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.FIELD_NAME)
public class JsonProfileTranslationResponse extends NotificationUserModelBase<ProfileTranslation> {
  @JsonField
  public String profileUserId;
  @JsonField
  public JsonProfileTranslation profileTranslation;

  /**
   * If profileTranslation is null, null is returned, because every field is read from it. The translation
   * text and its entities travel together in one AttributeMap. buildOrNull may return null, so
   * callers must handle that.
   */
  @Override
  public ProfileTranslation build() {
    if (profileTranslation == null) {
      return null;
    }
    return new ProfileTranslation.Builder()
        .setLanguage(profileTranslation.language)
        .setSourceLanguage(profileTranslation.sourceLanguage)
        .setLocalizedSourceLanguage(profileTranslation.localizedSourceLanguage)
        .setTranslationSource(profileTranslation.translationSource)
        .setEntities(ProfileTranslations.create(
            new AttributeMap(profileTranslation.translation, profileTranslation.entities),
            null,
            true,
            true))
        .buildOrNull();
  }
}
