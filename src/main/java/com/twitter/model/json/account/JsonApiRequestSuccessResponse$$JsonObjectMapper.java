package com.twitter.model.json.account;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import unnamed.l8l;
import unnamed.v3l;
import unnamed.z5l;

public final class JsonApiRequestSuccessResponse$$JsonObjectMapper extends JsonMapper<JsonApiRequestSuccessResponse> {
  /**
   * Returns null rather than throwing when the value is not a JSON object, so callers of parse
   * must handle null.
   */
  public static JsonApiRequestSuccessResponse _parse(z5l jsonreader2) throws IOException {
    JsonApiRequestSuccessResponse instance = new JsonApiRequestSuccessResponse();
    if (jsonreader2.g() == null) {
      jsonreader2.T();
    }
    if (jsonreader2.g() != l8l.START_OBJECT) {
      jsonreader2.U();
      return null;
    }
    // Fields may arrive in any order, and names that parseField does not match are ignored.
    while (jsonreader2.T() != l8l.END_OBJECT) {
      String fieldName = jsonreader2.f();
      jsonreader2.T();
      parseField(instance, fieldName, jsonreader2);
      jsonreader2.U();
    }
    return instance;
  }

  public static void _serialize(JsonApiRequestSuccessResponse object, v3l jsongenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false the bracketing calls are skipped, so a caller can emit these
    // fields inside its own object.
    if (writeStartAndEnd) {
      jsongenerator.c0();
    }
    jsongenerator.k("success", object.success);
    if (writeStartAndEnd) {
      jsongenerator.o();
    }
  }

  public static void parseField(JsonApiRequestSuccessResponse instance, String fieldName, z5l jsonreader2) throws IOException {
    if ("success".equals(fieldName)) {
      instance.success = jsonreader2.r();
    }
  }

  @Override
  public JsonApiRequestSuccessResponse parse(z5l jsonreader2) throws IOException {
    return _parse(jsonreader2);
  }

  @Override
  public void serialize(JsonApiRequestSuccessResponse object, v3l jsongenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsongenerator, writeStartAndEnd);
  }
}
