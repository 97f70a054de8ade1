/*
 * Holds the raw profile-translation fields read from JSON, with keys that match the field names
 * exactly. The class declares no methods, and JsonProfileTranslationResponse reads these fields
 * directly.
 */
package com.twitter.model.json.translation;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.EntityMetadata;
import unnamed.NotificationUserModelBase;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.FIELD_NAME)
class JsonProfileTranslation extends NotificationUserModelBase {
  @JsonField
  public String translation;
  @JsonField
  public EntityMetadata entities;
  @JsonField
  public String language;
  @JsonField
  public String sourceLanguage;
  @JsonField
  public String localizedSourceLanguage;
  @JsonField
  public String translationSource;
}
