package com.twitter.model.json.unifiedcard;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import unnamed.JsonGenerator;
import unnamed.JsonParser;
import unnamed.JsonToken;

/**
 * Maps the three display flags under snake_case keys.
 */
public final class JsonDisplayOptions$$JsonObjectMapper extends JsonMapper<JsonDisplayOptions> {
  /**
   * A value that does not open with START_OBJECT yields null rather than an object with all flags
   * false.
   */
  public static JsonDisplayOptions _parse(JsonParser jsonReader) throws IOException {
    JsonDisplayOptions jsonDisplayOptions = new JsonDisplayOptions();
    if (jsonReader.g() == null) {
      jsonReader.T();
    }
    if (jsonReader.g() != JsonToken.START_OBJECT) {
      jsonReader.U();
      return null;
    }
    while (jsonReader.T() != JsonToken.END_OBJECT) {
      String fieldName = jsonReader.f();
      jsonReader.T();
      parseField(jsonDisplayOptions, fieldName, jsonReader);
      jsonReader.U();
    }
    return jsonDisplayOptions;
  }

  public static void _serialize(JsonDisplayOptions jsonDisplayOptions, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c0();
    }
    // All three flags are always written, false ones included, since primitives have no null state
    // to skip.
    jsonGenerator.k("hide_border", jsonDisplayOptions.hideBorder);
    jsonGenerator.k("hide_bottom_padding", jsonDisplayOptions.hideBottomPadding);
    jsonGenerator.k("should_auto_advance", jsonDisplayOptions.shouldAutoAdvance);
    if (writeStartAndEnd) {
      jsonGenerator.o();
    }
  }

  public static void parseField(JsonDisplayOptions jsonDisplayOptions, String str, JsonParser jsonReader) throws IOException {
    // Unknown keys leave the flags at their defaults.
    if ("hide_border".equals(str)) {
      jsonDisplayOptions.hideBorder = jsonReader.r();
    } else if ("hide_bottom_padding".equals(str)) {
      jsonDisplayOptions.hideBottomPadding = jsonReader.r();
    } else if ("should_auto_advance".equals(str)) {
      jsonDisplayOptions.shouldAutoAdvance = jsonReader.r();
    }
  }

  @Override
  public JsonDisplayOptions parse(JsonParser jsonReader) throws IOException {
    return _parse(jsonReader);
  }

  @Override
  public void serialize(JsonDisplayOptions jsonDisplayOptions, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(jsonDisplayOptions, jsonGenerator, writeStartAndEnd);
  }
}
