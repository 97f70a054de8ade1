package com.twitter.model.json.timeline.urt;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import unnamed.JsonGenerator;
import unnamed.JsonReader2;
import unnamed.JsonToken;

/**
 * Reads and writes PromotedTrendInfo, whose only field is restId.
 */
public final class JsonPromotedContentUrt$PromotedTrendInfo$$JsonObjectMapper extends JsonMapper<JsonPromotedContentUrt.PromotedTrendInfo> {
  public static JsonPromotedContentUrt.PromotedTrendInfo _parse(JsonReader2 jsonParser) throws IOException {
    JsonPromotedContentUrt.PromotedTrendInfo instance = new JsonPromotedContentUrt.PromotedTrendInfo();
    if (jsonParser.g() == null) {
      jsonParser.T();
    }
    // A non-object value gives null, which leaves the flat promotedTrendId in use in toModel.
    if (jsonParser.g() != JsonToken.START_OBJECT) {
      jsonParser.U();
      return null;
    }
    // Names other than restId are ignored, and U() follows each field.
    while (jsonParser.T() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.f();
      jsonParser.T();
      parseField(instance, fieldName, jsonParser);
      jsonParser.U();
    }
    return instance;
  }

  public static void _serialize(JsonPromotedContentUrt.PromotedTrendInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c0();
    }

    // restId is written with no presence check, so an absent one goes out as 0.
    jsonGenerator.T("restId", object.restId);

    if (writeStartAndEnd) {
      jsonGenerator.o();
    }
  }

  public static void parseField(JsonPromotedContentUrt.PromotedTrendInfo instance, String fieldName, JsonReader2 jsonParser) throws IOException {
    if ("restId".equals(fieldName)) {
      instance.restId = jsonParser.H();
    }
  }

  @Override
  public JsonPromotedContentUrt.PromotedTrendInfo parse(JsonReader2 jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonPromotedContentUrt.PromotedTrendInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }
}
