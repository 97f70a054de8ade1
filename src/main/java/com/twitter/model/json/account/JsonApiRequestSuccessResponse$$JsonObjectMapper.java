/*
 * Converts between JSON and JsonApiRequestSuccessResponse using Jackson's streaming parser and
 * generator. _parse steps through the object's fields and calls parseField with the parser already
 * on each value. _serialize writes the one success field, and the parse and serialize overrides
 * just delegate to these static methods.
 */
package com.twitter.model.json.account;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

public final class JsonApiRequestSuccessResponse$$JsonObjectMapper extends JsonMapper<JsonApiRequestSuccessResponse> {
  public static JsonApiRequestSuccessResponse _parse(JsonParser jsonreader2) throws IOException {
    JsonApiRequestSuccessResponse instance = new JsonApiRequestSuccessResponse();
    // A parser that has not been read yet has no current token, so it is advanced once; a parser
    // already on the object's opening brace is used as it stands.
    if (jsonreader2.getCurrentToken() == null) {
      jsonreader2.nextToken();
    }
    if (jsonreader2.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonreader2.skipChildren();
      return null;
    }
    while (jsonreader2.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonreader2.getCurrentName();
      jsonreader2.nextToken();
      parseField(instance, fieldName, jsonreader2);
      // parseField ignores unknown fields, so a nested object or array under such a name is
      // skipped here; that keeps the next nextToken call on a field name.
      jsonreader2.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonApiRequestSuccessResponse object, JsonGenerator jsongenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsongenerator.writeStartObject();
    }
    jsongenerator.writeBooleanField("success", object.success);
    if (writeStartAndEnd) {
      jsongenerator.writeEndObject();
    }
  }

  public static void parseField(JsonApiRequestSuccessResponse instance, String fieldName, JsonParser jsonreader2) throws IOException {
    if ("success".equals(fieldName)) {
      instance.success = jsonreader2.getValueAsBoolean();
    }
  }

  @Override
  public JsonApiRequestSuccessResponse parse(JsonParser jsonreader2) throws IOException {
    return _parse(jsonreader2);
  }

  @Override
  public void serialize(JsonApiRequestSuccessResponse object, JsonGenerator jsongenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsongenerator, writeStartAndEnd);
  }
}
