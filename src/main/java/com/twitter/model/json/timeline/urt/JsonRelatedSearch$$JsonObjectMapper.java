package com.twitter.model.json.timeline.urt;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.JsonGenerator;
import unnamed.JsonReader2;
import unnamed.JsonToken;
import unnamed.RelatedSearchQuery;

/**
 * Reads and writes JsonRelatedSearch. Its only field, relatedSearch, goes through the
 * RelatedSearchQuery converter.
 */
public final class JsonRelatedSearch$$JsonObjectMapper extends JsonMapper<JsonRelatedSearch> {
  public static JsonRelatedSearch _parse(JsonReader2 jsonParser) throws IOException {
    JsonRelatedSearch instance = new JsonRelatedSearch();
    if (jsonParser.g() == null) {
      jsonParser.T();
    }
    // Input that is not START_OBJECT returns null rather than an instance with no query.
    if (jsonParser.g() != JsonToken.START_OBJECT) {
      jsonParser.U();
      return null;
    }
    // Unmatched names fall through parseField unassigned, and U() runs after every field.
    while (jsonParser.T() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.f();
      jsonParser.T();
      parseField(instance, fieldName, jsonParser);
      jsonParser.U();
    }
    return instance;
  }

  public static void _serialize(JsonRelatedSearch object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c0();
    }

    // A null relatedSearch makes no converter call, so no key is written for it.
    if (object.relatedSearch != null) {
      LoganSquare.typeConverterFor(RelatedSearchQuery.class).serialize(object.relatedSearch, "relatedSearch", true, jsonGenerator);
    }

    if (writeStartAndEnd) {
      jsonGenerator.o();
    }
  }

  public static void parseField(JsonRelatedSearch instance, String fieldName, JsonReader2 jsonParser) throws IOException {
    if ("relatedSearch".equals(fieldName)) {
      instance.relatedSearch = LoganSquare.typeConverterFor(RelatedSearchQuery.class).parse(jsonParser);
    }
  }

  @Override
  public JsonRelatedSearch parse(JsonReader2 jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonRelatedSearch object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }
}
