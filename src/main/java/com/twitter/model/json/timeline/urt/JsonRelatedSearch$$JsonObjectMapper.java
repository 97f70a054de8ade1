/*
 * Reads and writes JsonRelatedSearch, whose one field, relatedSearch, goes through the LoganSquare
 * converter for RelatedSearchQuery. _parse checks for an object, then hands each field name to
 * parseField, which sets relatedSearch and ignores anything else. _serialize writes relatedSearch
 * only when it is non-null.
 */
package com.twitter.model.json.timeline.urt;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.RelatedSearchQuery;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonRelatedSearch$$JsonObjectMapper extends JsonMapper<JsonRelatedSearch> {
  public static JsonRelatedSearch _parse(JsonParser jsonParser) throws IOException {
    JsonRelatedSearch instance = new JsonRelatedSearch();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // For a non-object value such as null, this returns null instead of an empty instance. If
      // the value was an array, skipChildren moves past the whole of it.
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

  public static void _serialize(JsonRelatedSearch object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      // Braces are written only when writeStartAndEnd is true, so a caller that has already opened
      // the object can reuse just the field-writing part.
      jsonGenerator.writeStartObject();
    }

    if (object.relatedSearch != null) {
      LoganSquare.typeConverterFor(RelatedSearchQuery.class).serialize(object.relatedSearch, "relatedSearch", true, jsonGenerator);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  public static void parseField(JsonRelatedSearch instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("relatedSearch".equals(fieldName)) {
      instance.relatedSearch = LoganSquare.typeConverterFor(RelatedSearchQuery.class).parse(jsonParser);
    }
  }

  @Override
  public JsonRelatedSearch parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonRelatedSearch object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }
}
