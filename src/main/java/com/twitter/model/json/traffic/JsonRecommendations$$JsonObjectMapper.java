/*
 * Reads and writes JsonRecommendations: expires_in_seconds, poll_after_seconds and a
 * per_host_recommendations object that maps host names to JsonServerRecommendation values. The
 * nested values go through the static _parse and _serialize of
 * JsonServerRecommendation$$JsonObjectMapper directly. _parse walks the top-level fields,
 * delegates to parseField and skips any nested value it did not consume. The overrides forward to
 * the static methods.
 */
package com.twitter.model.json.traffic;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;
import java.util.HashMap;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonRecommendations$$JsonObjectMapper extends JsonMapper<JsonRecommendations> {

  public static JsonRecommendations _parse(JsonParser jsonParser) throws IOException {
    JsonRecommendations instance = new JsonRecommendations();
    if (jsonParser.currentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped and yields null.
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

  public static void _serialize(JsonRecommendations object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The primitive second counts are always written, as 0 when unset. per_host_recommendations is
    // left out when it is null.
    jsonGenerator.writeNumberField("expires_in_seconds", object.expiresInSeconds);
    java.util.Map<String, JsonServerRecommendation> lslocalperHostRecommendations = object.perHostRecommendations;
    if (lslocalperHostRecommendations != null) {
      jsonGenerator.writeFieldName("per_host_recommendations");
      jsonGenerator.writeStartObject();
      // Null values become JSON null. Other values are written as full objects with their own
      // braces because writeStartAndEnd is true.
      for (java.util.Map.Entry<String, JsonServerRecommendation> entry : lslocalperHostRecommendations.entrySet()) {
        jsonGenerator.writeFieldName(entry.getKey().toString());
        if (entry.getValue() == null) {
          jsonGenerator.writeNull();
        } else {
          if (entry.getValue() != null) {
            JsonServerRecommendation$$JsonObjectMapper._serialize(entry.getValue(), jsonGenerator, true);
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

  public static void parseField(JsonRecommendations instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("expires_in_seconds".equals(fieldName)) {
      // Null or non-numeric values read as 0, and a 0 here later makes create return null.
      instance.expiresInSeconds = jsonParser.getValueAsLong();
    } else if ("per_host_recommendations".equals(fieldName)) {
      if (jsonParser.currentToken() == JsonToken.START_OBJECT) {
        java.util.Map<String, JsonServerRecommendation> lslocalperHostRecommendations = new HashMap<String, JsonServerRecommendation>();
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
          String key = jsonParser.getText();
          jsonParser.nextToken();
          // The key comes from the field-name token. JSON null is kept as a null entry, and a
          // value that is not an object also ends up null because _parse returns null for it.
          if (jsonParser.currentToken() == JsonToken.VALUE_NULL) {
            lslocalperHostRecommendations.put(key, null);
          } else {
            lslocalperHostRecommendations.put(key, JsonServerRecommendation$$JsonObjectMapper._parse(jsonParser));
          }
        }
        instance.perHostRecommendations = lslocalperHostRecommendations;
      } else {
        // Any value that is not an object clears the map.
        instance.perHostRecommendations = null;
      }
    } else if ("poll_after_seconds".equals(fieldName)) {
      instance.pollAfterSeconds = jsonParser.getValueAsLong();
    }
  }

  @Override
  public JsonRecommendations parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonRecommendations object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }
}
