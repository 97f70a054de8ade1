/*
 * Reads and writes JsonProfileTranslationResponse. Its profileTranslation key holds a nested
 * object handled by the JsonProfileTranslation mapper, and its profileUserId key is a string.
 * _parse loops over the outer keys, passes each value to parseField and skips leftovers, and the
 * instance methods delegate to the statics.
 */
package com.twitter.model.json.translation;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonProfileTranslationResponse$$JsonObjectMapper extends JsonMapper<JsonProfileTranslationResponse> {
  
  public static JsonProfileTranslationResponse _parse(JsonParser parser) throws IOException {
    JsonProfileTranslationResponse instance = new JsonProfileTranslationResponse();
    if (parser.getCurrentToken() == null) {
      parser.nextToken();
    }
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

  public static void _serialize(JsonProfileTranslationResponse object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }

    if (object.profileTranslation != null) {
      generator.writeFieldName("profileTranslation");
      // The nested mapper is called with writeStartAndEnd set to true because only the field name
      // has been written, so it must open and close its own object.
      JsonProfileTranslation$$JsonObjectMapper._serialize(object.profileTranslation, generator, true);
    }

    // profileUserId is written even when null, while a null profileTranslation is left out.
    generator.writeStringField("profileUserId", object.profileUserId);
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }

  public static void parseField(JsonProfileTranslationResponse instance, String fieldName, JsonParser parser) throws IOException {
    if ("profileTranslation".equals(fieldName)) {
      // If the value is not an object, the nested _parse skips it and returns null, which leaves
      // profileTranslation null.
      instance.profileTranslation = JsonProfileTranslation$$JsonObjectMapper._parse(parser);
    } else if ("profileUserId".equals(fieldName)) {
      instance.profileUserId = parser.getValueAsString(null);
    }
  }

  @Override
  public JsonProfileTranslationResponse parse(JsonParser parser) throws IOException {
    return _parse(parser);
  }

  @Override
  public void serialize(JsonProfileTranslationResponse object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, generator, writeStartAndEnd);
  }
}
