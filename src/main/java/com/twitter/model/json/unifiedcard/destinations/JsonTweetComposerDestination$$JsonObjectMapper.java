/*
 * Reads and writes JsonTweetComposerDestination as a JSON object with the keys "is_prefix",
 * "media_id" and "text". _parse steps through the keys, and parseField assigns each known scalar
 * value. _serialize writes all three keys every time. parse and serialize forward to the static
 * methods.
 */
package com.twitter.model.json.unifiedcard.destinations;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonTweetComposerDestination$$JsonObjectMapper extends JsonMapper<JsonTweetComposerDestination> {
  public static JsonTweetComposerDestination _parse(JsonParser jp) throws IOException {
    JsonTweetComposerDestination instance = new JsonTweetComposerDestination();
    // A parser that has not been advanced yet is moved onto the opening brace.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      // A value that is not an object is skipped and gives null.
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips object or array values of keys that parseField ignores.
      jp.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonTweetComposerDestination object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // Always written. An input without "is_prefix" leaves the primitive at false, so false is
    // written back.
    jgen.writeBooleanField("is_prefix", object.isPrefix);
    // media_id comes from getName(), which returns mediaId; a null id is written as JSON null.
    jgen.writeStringField("media_id", object.getName());
    jgen.writeStringField("text", object.text);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }

  public static void parseField(JsonTweetComposerDestination instance, String fieldName, JsonParser jp) throws IOException {
    if ("is_prefix".equals(fieldName)) {
      // getValueAsBoolean returns false for tokens it cannot convert, so "is_prefix": null leaves
      // the flag false.
      instance.isPrefix = jp.getValueAsBoolean();
    } else if ("media_id".equals(fieldName)) {
      instance.mediaId = jp.getValueAsString(null);
    } else if ("text".equals(fieldName)) {
      instance.text = jp.getValueAsString(null);
    }
  }

  @Override
  public JsonTweetComposerDestination parse(JsonParser jp) throws IOException {
    return _parse(jp);
  }

  @Override
  public void serialize(JsonTweetComposerDestination object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jgen, writeStartAndEnd);
  }
}
