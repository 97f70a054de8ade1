/*
 * Reads and writes PromotedTrendInfo, a nested object whose only field is the numeric restId.
 * JsonPromotedContentUrt's mapper calls _parse and _serialize here directly for its promotedTrend
 * field. _parse returns null when the value is not an object.
 */
package com.twitter.model.json.timeline.urt;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonPromotedContentUrt$PromotedTrendInfo$$JsonObjectMapper extends JsonMapper<JsonPromotedContentUrt.PromotedTrendInfo> {
  public static JsonPromotedContentUrt.PromotedTrendInfo _parse(JsonParser jsonParser) throws IOException {
    JsonPromotedContentUrt.PromotedTrendInfo instance = new JsonPromotedContentUrt.PromotedTrendInfo();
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
      // An unknown field holding an object or array is skipped as a whole here.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonPromotedContentUrt.PromotedTrendInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c0();
    }

    // restId is a primitive, so it is passed to the generator with no null check, as 0 when never
    // read.
    jsonGenerator.T("restId", object.restId);

    if (writeStartAndEnd) {
      jsonGenerator.o();
    }
  }

  public static void parseField(JsonPromotedContentUrt.PromotedTrendInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    // getValueAsLong accepts a number or a numeric string, so "42" becomes 42. It falls back to 0
    // otherwise.
    if ("restId".equals(fieldName)) {
      instance.restId = jsonParser.getValueAsLong();
    }
  }

  @Override
  public JsonPromotedContentUrt.PromotedTrendInfo parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonPromotedContentUrt.PromotedTrendInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }
}
