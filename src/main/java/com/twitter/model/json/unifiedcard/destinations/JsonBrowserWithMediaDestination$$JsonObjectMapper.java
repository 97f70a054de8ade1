/*
 * Reads and writes JsonBrowserWithMediaDestination as a JSON object with the keys "media",
 * "media_id" and "url_data". Nested media goes through the JsonApiMedia mapper's static methods,
 * and url_data through the TypeConverter that LoganSquare has registered for UrlData. _parse walks
 * the keys and lets parseField assign each one. parse and serialize forward to the statics.
 */
package com.twitter.model.json.unifiedcard.destinations;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.twitter.model.json.core.JsonApiMedia$$JsonObjectMapper;

import java.io.IOException;

import unnamed.UrlData;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonBrowserWithMediaDestination$$JsonObjectMapper extends JsonMapper<JsonBrowserWithMediaDestination> {
  public static JsonBrowserWithMediaDestination _parse(JsonParser jp) throws IOException {
    JsonBrowserWithMediaDestination instance = new JsonBrowserWithMediaDestination();
    // A parser that has not been advanced has no current token, so this advances it to the opening
    // brace.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      // A value that is not an object gives null after being skipped.
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips the values of unknown keys; after a nested value that was fully read, it does
      // nothing.
      jp.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonBrowserWithMediaDestination object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // Media is left out when null.
    if (object.media != null) {
      jgen.writeFieldName("media");
      JsonApiMedia$$JsonObjectMapper._serialize(object.media, jgen, true);
    }
    // media_id comes from getName(), which passes mediaId through ObjectChecks.checkNotBlank,
    // rather than from the field directly.
    jgen.writeStringField("media_id", object.getName());
    // A null urlData leaves out the key; the converter writes the "url_data" name itself.
    if (object.urlData != null) {
      LoganSquare.typeConverterFor(UrlData.class).serialize(object.urlData, "url_data", true, jgen);
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }

  public static void parseField(JsonBrowserWithMediaDestination instance, String fieldName, JsonParser jp) throws IOException {
    if ("media".equals(fieldName)) {
      // Gives null when "media" is not an object.
      instance.media = JsonApiMedia$$JsonObjectMapper._parse(jp);
    } else if ("media_id".equals(fieldName)) {
      instance.mediaId = jp.getValueAsString(null);
    } else if ("url_data".equals(fieldName)) {
      // The UrlData converter registered with LoganSquare reads the value.
      instance.urlData = (UrlData) LoganSquare.typeConverterFor(UrlData.class).parse(jp);
    }
  }

  @Override
  public JsonBrowserWithMediaDestination parse(JsonParser jp) throws IOException {
    return _parse(jp);
  }

  @Override
  public void serialize(JsonBrowserWithMediaDestination object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jgen, writeStartAndEnd);
  }
}
