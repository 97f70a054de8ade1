/*
 * Holds one language entry read from JSON and turns it into a CompositeKey2.Builder, with
 * localName set first, localeCode second and localizedDisplayName third. createBuilder only fills
 * the builder and does not call build on it.
 */
package com.twitter.model.json.translation;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.AbstractBuilderProvider;
import unnamed.CompositeKey2;

/**
 * JSON model for {@link CompositeKey2}
 */
@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonLocalizedLanguage extends AbstractBuilderProvider<CompositeKey2> {

  @JsonField
  public String localName;

  @JsonField
  public String localeCode;

  @JsonField
  public String localizedDisplayName;

  @Override
  public CompositeKey2.Builder createBuilder() {
    return new CompositeKey2.Builder()
        .setFirst(localName)
        .setSecond(localeCode)
        .setThird(localizedDisplayName);
  }

}
