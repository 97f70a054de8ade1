/*
 * Reads and writes JsonAudioSpaceIsSubscribed as a JSON object with one boolean field,
 * "is_subscribed". _parse returns null when the current token is not an object start. Otherwise it
 * walks each field name, advances to the value and hands it to parseField, which fills
 * isSubscribed and ignores every other name. _serialize writes that field and wraps it in braces
 * only when writeStartAndEnd is set.
 */
package com.twitter.rooms.json;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonAudioSpaceIsSubscribed$$JsonObjectMapper extends JsonMapper<JsonAudioSpaceIsSubscribed> {
  public static JsonAudioSpaceIsSubscribed _parse(JsonParser jsonParser) throws IOException {
    JsonAudioSpaceIsSubscribed instance = new JsonAudioSpaceIsSubscribed();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For an unrecognized field whose value is an object or array, this skips to its matching
      // end, so nested names are not read as top-level fields; on a scalar value it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonAudioSpaceIsSubscribed object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeBooleanField("is_subscribed", object.isSubscribed);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  public static void parseField(JsonAudioSpaceIsSubscribed instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("is_subscribed".equals(fieldName)) {
      instance.isSubscribed = jsonParser.getBooleanValue();
    }
  }

  @Override
  public JsonAudioSpaceIsSubscribed parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonAudioSpaceIsSubscribed object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }
}
