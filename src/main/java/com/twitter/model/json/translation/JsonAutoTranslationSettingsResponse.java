/*
 * Holds auto-translation settings read from JSON. build copies the enabled flag and the
 * disabled-language list into a new AutoTranslateConfig, and the list is null when the key was
 * missing or not an array.
 */
package com.twitter.model.json.translation;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

import unnamed.AutoTranslateConfig;
import unnamed.NotificationUserModelBase;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonAutoTranslationSettingsResponse extends NotificationUserModelBase<AutoTranslateConfig> {

  @JsonField
  public boolean enabled;

  @JsonField
  public List<String> disabledLanguages;

  @Override
  public AutoTranslateConfig build() {
    return new AutoTranslateConfig.Builder()
        .setEnabled(enabled)
        .setDisabledLanguages(disabledLanguages)
        .build();
  }
}
