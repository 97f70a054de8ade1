/*
 * Carries the parsed languages list, and build passes it unchanged to LanguagesSettings.Builder as
 * the localized languages. The list is null when the JSON lacked an array under languages.
 */
package com.twitter.model.json.translation;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

import unnamed.CompositeKey2;
import unnamed.LanguagesSettings;
import unnamed.NotificationUserModelBase;

/**
 * JSON model for {@link LanguagesSettings}
 */
@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonLanguagesSettings extends NotificationUserModelBase<LanguagesSettings> {

  @JsonField
  public List<CompositeKey2> languages;

  @Override
  public LanguagesSettings build() {
    return new LanguagesSettings.Builder()
        .setLocalizedLanguages(languages)
        .build();
  }

}
