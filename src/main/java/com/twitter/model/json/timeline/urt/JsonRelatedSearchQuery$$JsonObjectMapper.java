/*
 * Reads and writes JsonRelatedSearchQuery, a JSON object whose only field is the string text.
 * _parse returns null for a non-object value and otherwise reads text through parseField, skipping
 * other fields. _serialize wraps text in braces when writeStartAndEnd is true.
 */
package com.twitter.model.json.timeline.urt;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonRelatedSearchQuery$$JsonObjectMapper extends JsonMapper<JsonRelatedSearchQuery> {
  public static JsonRelatedSearchQuery _parse(JsonParser jsonParser) throws IOException {
    JsonRelatedSearchQuery instance = new JsonRelatedSearchQuery();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonRelatedSearchQuery object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // text is written with no null check, and Jackson's writeStringField writes a JSON null when
    // text is null.
    jsonGenerator.writeStringField("text", object.text);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  public static void parseField(JsonRelatedSearchQuery instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("text".equals(fieldName)) {
      // A JSON null, object or array gives null here. A number or boolean gives its text, so 42
      // becomes "42".
      instance.text = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public JsonRelatedSearchQuery parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonRelatedSearchQuery object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }
}
