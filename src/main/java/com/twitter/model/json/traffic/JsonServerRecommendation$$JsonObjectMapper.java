/*
 * Converts JsonServerRecommendation to and from a JSON object with prediction and rewrite keys.
 * _parse walks the keys and gives each value to parseField, which fills prediction through the
 * JsonPrediction mapper and rewrite through the LoganSquare type converter for Rewrite. _serialize
 * writes only non-null fields, so an object with neither set becomes {}. The instance methods just
 * delegate to the statics.
 */
package com.twitter.model.json.traffic;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.Rewrite;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonServerRecommendation$$JsonObjectMapper extends JsonMapper<JsonServerRecommendation> {
  
  public static JsonServerRecommendation _parse(JsonParser parser) throws IOException {
    JsonServerRecommendation instance = new JsonServerRecommendation();
    // A parser that has not been advanced yet has no current token, so one step is taken before
    // the START_OBJECT check.
    if (parser.getCurrentToken() == null) {
      parser.nextToken();
    }
    if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
      parser.skipChildren();
      return null;
    }
    while (parser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = parser.getCurrentName();
      parser.nextToken();
      parseField(instance, fieldName, parser);
      // Skips a value that was not read. For example, in {"x":{"y":1}} the unknown key x leaves
      // the parser on its START_OBJECT, and this call jumps past {"y":1}.
      parser.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonServerRecommendation object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }

    if (object.prediction != null) {
      generator.writeFieldName("prediction");
      JsonPrediction$$JsonObjectMapper._serialize(object.prediction, generator, true);
    }

    if (object.rewrite != null) {
      LoganSquare.typeConverterFor(Rewrite.class).serialize(object.rewrite, "rewrite", true, generator);
    }

    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }

  public static void parseField(JsonServerRecommendation instance, String fieldName, JsonParser parser) throws IOException {
    if ("prediction".equals(fieldName)) {
      instance.prediction = JsonPrediction$$JsonObjectMapper._parse(parser);
    } else if ("rewrite".equals(fieldName)) {
      instance.rewrite = (Rewrite) LoganSquare.typeConverterFor(Rewrite.class).parse(parser);
    }
  }

  @Override
  public JsonServerRecommendation parse(JsonParser parser) throws IOException {
    return _parse(parser);
  }

  @Override
  public void serialize(JsonServerRecommendation object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, generator, writeStartAndEnd);
  }
}
