/*
 * Reads and writes JsonDnsResolve: two second counts and a hostnames object that maps each name to
 * a JsonDnsMap. For the nested values it calls the static _parse and _serialize of
 * JsonDnsMap$$JsonObjectMapper directly, without going through LoganSquare, so a change to that
 * mapper changes this output too. _parse loops over the fields and delegates to parseField. The
 * overrides forward to the static methods.
 */
package com.twitter.model.json.traffic;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;
import java.util.HashMap;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonDnsResolve$$JsonObjectMapper extends JsonMapper<JsonDnsResolve> {

  public static JsonDnsResolve _parse(JsonParser jsonParser) throws IOException {
    JsonDnsResolve instance = new JsonDnsResolve();
    if (jsonParser.currentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.currentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.currentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonDnsResolve object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Both second counts are primitive longs, so they are always written, as 0 when they were
    // never set.
    jsonGenerator.writeNumberField("expires_in_seconds", object.expiresInSeconds);
    java.util.Map<String, JsonDnsMap> lslocalhostnames = object.hostnames;
    if (lslocalhostnames != null) {
      jsonGenerator.writeFieldName("hostnames");
      jsonGenerator.writeStartObject();
      // A null map value is written as JSON null. Any other value is written with its own braces
      // because writeStartAndEnd is true, for example {"host":{"records":[...]}}.
      for (java.util.Map.Entry<String, JsonDnsMap> entry : lslocalhostnames.entrySet()) {
        jsonGenerator.writeFieldName(entry.getKey().toString());
        if (entry.getValue() == null) {
          jsonGenerator.writeNull();
        } else {
          if (entry.getValue() != null) {
            JsonDnsMap$$JsonObjectMapper._serialize(entry.getValue(), jsonGenerator, true);
          }
        }
      }
      jsonGenerator.writeEndObject();
    }
    jsonGenerator.writeNumberField("poll_after_seconds", object.pollAfterSeconds);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  public static void parseField(JsonDnsResolve instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("expires_in_seconds".equals(fieldName)) {
      // getValueAsLong returns 0 for null or non-numeric values, and converts a numeric string
      // such as "30" to 30.
      instance.expiresInSeconds = jsonParser.getValueAsLong();
    } else if ("hostnames".equals(fieldName)) {
      if (jsonParser.currentToken() == JsonToken.START_OBJECT) {
        java.util.Map<String, JsonDnsMap> lslocalhostnames = new HashMap<String, JsonDnsMap>();
        // Each key is read from the field-name token, then the value. JSON null is stored as a
        // null entry, and anything else goes to JsonDnsMap's _parse, which returns null for values
        // that are not objects. Either way the map can hold null values.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
          String key = jsonParser.getText();
          jsonParser.nextToken();
          if (jsonParser.currentToken() == JsonToken.VALUE_NULL) {
            lslocalhostnames.put(key, null);
          } else {
            lslocalhostnames.put(key, JsonDnsMap$$JsonObjectMapper._parse(jsonParser));
          }
        }
        instance.hostnames = lslocalhostnames;
      } else {
        // A hostnames value that is not an object clears the field.
        instance.hostnames = null;
      }
    } else if ("poll_after_seconds".equals(fieldName)) {
      instance.pollAfterSeconds = jsonParser.getValueAsLong();
    }
  }

  @Override
  public JsonDnsResolve parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonDnsResolve object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }
}
