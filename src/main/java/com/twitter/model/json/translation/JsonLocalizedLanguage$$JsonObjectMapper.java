/*
 * Converts JsonLocalizedLanguage to and from a flat JSON object with the string keys local_name,
 * locale_code and localized_display_name. _parse loops over the keys, hands each value to
 * parseField and skips anything left unread. The instance methods delegate to the statics.
 */
package com.twitter.model.json.translation;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonLocalizedLanguage$$JsonObjectMapper extends JsonMapper<JsonLocalizedLanguage> {
  
  public static JsonLocalizedLanguage _parse(JsonParser parser) throws IOException {
    JsonLocalizedLanguage instance = new JsonLocalizedLanguage();
    if (parser.getCurrentToken() == null) {
      parser.nextToken();
    }
    // Non-object input returns null, not an instance with all fields null.
    if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
      parser.skipChildren();
      return null;
    }
    while (parser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = parser.getCurrentName();
      parser.nextToken();
      parseField(instance, fieldName, parser);
      parser.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonLocalizedLanguage object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }

    // All three fields are written without a null check, so an unset value comes out as JSON null
    // and reads back as null.
    generator.writeStringField("local_name", object.localName);
    generator.writeStringField("locale_code", object.localeCode);
    generator.writeStringField("localized_display_name", object.localizedDisplayName);
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }

  public static void parseField(JsonLocalizedLanguage instance, String fieldName, JsonParser parser) throws IOException {
    if ("local_name".equals(fieldName)) {
      // getValueAsString returns the text of scalar tokens, so a number such as 5 becomes "5".
      // JSON null, objects and arrays give null.
      instance.localName = parser.getValueAsString(null);
    } else if ("locale_code".equals(fieldName)) {
      instance.localeCode = parser.getValueAsString(null);
    } else if ("localized_display_name".equals(fieldName)) {
      instance.localizedDisplayName = parser.getValueAsString(null);
    }
  }

  @Override
  public JsonLocalizedLanguage parse(JsonParser parser) throws IOException {
    return _parse(parser);
  }

  @Override
  public void serialize(JsonLocalizedLanguage object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, generator, writeStartAndEnd);
  }
}
