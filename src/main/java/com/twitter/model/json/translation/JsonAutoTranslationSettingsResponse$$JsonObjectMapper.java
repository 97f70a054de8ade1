/*
 * Reads and writes JsonAutoTranslationSettingsResponse as a JSON object with the keys
 * disabled_languages and enabled. _parse loops over the object's keys, passes each value to
 * parseField, and then skips whatever that call left unread. The instance methods delegate to the
 * static pair.
 */
package com.twitter.model.json.translation;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonAutoTranslationSettingsResponse$$JsonObjectMapper extends JsonMapper<JsonAutoTranslationSettingsResponse> {
  
  public static JsonAutoTranslationSettingsResponse _parse(JsonParser parser) throws IOException {
    JsonAutoTranslationSettingsResponse instance = new JsonAutoTranslationSettingsResponse();
    if (parser.getCurrentToken() == null) {
      parser.nextToken();
    }
    // Anything other than an object, including JSON null, gives null. skipChildren first moves
    // past an array, so the parser ends after the rejected value.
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

  public static void _serialize(JsonAutoTranslationSettingsResponse object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }

    java.util.List<String> lslocaldisabledLanguages = object.disabledLanguages;
    if (lslocaldisabledLanguages != null) {
      generator.writeFieldName("disabled_languages");
      generator.writeStartArray();

      // A null entry is written as JSON null, and parseField drops it when reading back, so ["en",
      // null] round-trips to ["en"].
      for (String element : lslocaldisabledLanguages) {
        generator.writeString(element);
      }

      generator.writeEndArray();
    }

    // enabled is a primitive, so it is always written, and input without the key leaves it false.
    generator.writeBooleanField("enabled", object.enabled);
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }

  public static void parseField(JsonAutoTranslationSettingsResponse instance, String fieldName, JsonParser parser) throws IOException {
    if ("disabled_languages".equals(fieldName)) {
      // Any non-array value, including null or a lone string such as "en", sets the list to null
      // rather than to an empty or one-item list.
      if (parser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<String> lslocaldisabledLanguages = new java.util.ArrayList<String>();
        while (parser.nextToken() != JsonToken.END_ARRAY) {
          String lslocalitem = parser.getValueAsString(null);
          if (lslocalitem != null) {
            lslocaldisabledLanguages.add(lslocalitem);
          }
        }
        instance.disabledLanguages = lslocaldisabledLanguages;
      } else {
        instance.disabledLanguages = null;
      }
    } else if ("enabled".equals(fieldName)) {
      // Jackson coerces non-boolean tokens instead of rejecting them, and gives false when no
      // conversion applies.
      instance.enabled = parser.getValueAsBoolean();
    }
  }

  @Override
  public JsonAutoTranslationSettingsResponse parse(JsonParser parser) throws IOException {
    return _parse(parser);
  }

  @Override
  public void serialize(JsonAutoTranslationSettingsResponse object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, generator, writeStartAndEnd);
  }
}
