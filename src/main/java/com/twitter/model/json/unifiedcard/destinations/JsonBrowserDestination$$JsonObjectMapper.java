/*
 * Reads and writes JsonBrowserDestination, whose only JSON key is "url_data". The UrlData value is
 * parsed and written by the TypeConverter that LoganSquare has registered for UrlData. parse and
 * serialize forward to the static _parse and _serialize.
 */
package com.twitter.model.json.unifiedcard.destinations;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.UrlData;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonBrowserDestination$$JsonObjectMapper extends JsonMapper<JsonBrowserDestination> {
  public static JsonBrowserDestination _parse(JsonParser jp) throws IOException {
    JsonBrowserDestination instance = new JsonBrowserDestination();
    // A parser that has not been advanced yet is moved onto its first token here.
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

  public static void _serialize(JsonBrowserDestination object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // A null urlData leaves out "url_data" altogether. Passing true lets the converter write the
    // field name itself.
    if (object.urlData != null) {
      LoganSquare.typeConverterFor(UrlData.class).serialize(object.urlData, "url_data", true, jgen);
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }

  public static void parseField(JsonBrowserDestination instance, String fieldName, JsonParser jp) throws IOException {
    // Keys other than "url_data" are ignored here, and the caller's loop skips their values.
    if ("url_data".equals(fieldName)) {
      instance.urlData = LoganSquare.typeConverterFor(UrlData.class).parse(jp);
    }
  }

  @Override
  public JsonBrowserDestination parse(JsonParser jp) throws IOException {
    return _parse(jp);
  }

  @Override
  public void serialize(JsonBrowserDestination object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jgen, writeStartAndEnd);
  }
}
