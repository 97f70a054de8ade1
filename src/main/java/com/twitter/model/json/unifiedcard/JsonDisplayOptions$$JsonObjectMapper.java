/*
 * Converts JsonDisplayOptions to and from a JSON object with three boolean flags. _parse walks the
 * object's fields and hands each one to parseField, which matches the three names and ignores the
 * rest. _serialize writes all three flags every time, false included. A round trip of an object
 * with missing flags therefore produces explicit false values.
 */
package com.twitter.model.json.unifiedcard;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonDisplayOptions$$JsonObjectMapper extends JsonMapper<JsonDisplayOptions> {
  public static JsonDisplayOptions _parse(JsonParser jsonReader) throws IOException {
    JsonDisplayOptions jsonDisplayOptions = new JsonDisplayOptions();
    // A parser that has not started is advanced to its first token.
    if (jsonReader.getCurrentToken() == null) {
      jsonReader.nextToken();
    }
    // A value that is not an object, such as JSON null, returns null rather than an options object
    // with all flags false.
    if (jsonReader.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonReader.skipChildren();
      return null;
    }
    while (jsonReader.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonReader.getCurrentName();
      jsonReader.nextToken();
      parseField(jsonDisplayOptions, fieldName, jsonReader);
      // Skips nested objects or arrays under unknown names, so the loop stays at this object's
      // level.
      jsonReader.skipChildren();
    }
    return jsonDisplayOptions;
  }

  public static void _serialize(JsonDisplayOptions jsonDisplayOptions, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeBooleanField("hide_border", jsonDisplayOptions.hideBorder);
    jsonGenerator.writeBooleanField("hide_bottom_padding", jsonDisplayOptions.hideBottomPadding);
    jsonGenerator.writeBooleanField("should_auto_advance", jsonDisplayOptions.shouldAutoAdvance);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  public static void parseField(JsonDisplayOptions jsonDisplayOptions, String str, JsonParser jsonReader) throws IOException {
    if ("hide_border".equals(str)) {
      // Jackson's getValueAsBoolean gives false for JSON null, so a null flag reads the same as an
      // absent one.
      jsonDisplayOptions.hideBorder = jsonReader.getValueAsBoolean();
    } else if ("hide_bottom_padding".equals(str)) {
      jsonDisplayOptions.hideBottomPadding = jsonReader.getValueAsBoolean();
    } else if ("should_auto_advance".equals(str)) {
      jsonDisplayOptions.shouldAutoAdvance = jsonReader.getValueAsBoolean();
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
