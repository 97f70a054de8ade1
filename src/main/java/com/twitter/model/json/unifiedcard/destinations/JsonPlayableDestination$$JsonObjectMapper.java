/*
 * Reads and writes JsonPlayableDestination as a JSON object with the keys "app_id",
 * "button_destination" and "url_data". _parse walks the keys and hands each value to parseField.
 * url_data is read and written by the TypeConverter that LoganSquare has registered for UrlData.
 * parse and serialize forward to the static methods.
 */
package com.twitter.model.json.unifiedcard.destinations;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.UrlData;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonPlayableDestination$$JsonObjectMapper extends JsonMapper<JsonPlayableDestination> {
  public static JsonPlayableDestination _parse(JsonParser jp) throws IOException {
    JsonPlayableDestination instance = new JsonPlayableDestination();
    // A parser that has not been advanced yet is moved onto its first token.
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
      // Skips unread object or array values of unknown keys.
      jp.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonPlayableDestination object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // Both strings are always written; a null value becomes JSON null.
    jgen.writeStringField("app_id", object.appId);
    jgen.writeStringField("button_destination", object.buttonDestination);
    // url_data is left out when null.
    if (object.urlData != null) {
      LoganSquare.typeConverterFor(UrlData.class).serialize(object.urlData, "url_data", true, jgen);
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }

  public static void parseField(JsonPlayableDestination instance, String fieldName, JsonParser jp) throws IOException {
    if ("app_id".equals(fieldName)) {
      instance.appId = jp.getValueAsString(null);
    } else if ("button_destination".equals(fieldName)) {
      // Kept as the raw string; JsonPlayableDestination exposes it through getButtonDestination.
      instance.buttonDestination = jp.getValueAsString(null);
    } else if ("url_data".equals(fieldName)) {
      instance.urlData = (UrlData) LoganSquare.typeConverterFor(UrlData.class).parse(jp);
    }
  }

  @Override
  public JsonPlayableDestination parse(JsonParser jp) throws IOException {
    return _parse(jp);
  }

  @Override
  public void serialize(JsonPlayableDestination object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jgen, writeStartAndEnd);
  }
}
