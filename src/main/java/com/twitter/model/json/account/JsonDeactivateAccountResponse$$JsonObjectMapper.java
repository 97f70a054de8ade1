package com.twitter.model.json.account;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import unnamed.l8l;
import unnamed.v3l;
import unnamed.z5l;

public final class JsonDeactivateAccountResponse$$JsonObjectMapper extends JsonMapper<JsonDeactivateAccountResponse> {
  /**
   * Returns null, not an empty response, when the value is not a JSON object.
   */
  public static JsonDeactivateAccountResponse _parse(z5l jsonreader2) throws IOException {
    JsonDeactivateAccountResponse instance = new JsonDeactivateAccountResponse();
    if (jsonreader2.g() == null) {
      jsonreader2.T();
    }
    if (jsonreader2.g() != l8l.START_OBJECT) {
      jsonreader2.U();
      return null;
    }
    while (jsonreader2.T() != l8l.END_OBJECT) {
      String fieldName = jsonreader2.f();
      jsonreader2.T();
      parseField(instance, fieldName, jsonreader2);
      jsonreader2.U();
    }
    return instance;
  }

  public static void _serialize(JsonDeactivateAccountResponse object, v3l jsongenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsongenerator.c0();
    }
    // Written even when status is null; the generator decides how a null string appears.
    jsongenerator.g0("status", object.status);
    if (writeStartAndEnd) {
      jsongenerator.o();
    }
  }

  public static void parseField(JsonDeactivateAccountResponse instance, String fieldName, z5l jsonreader2) throws IOException {
    // Only status is read; every other key in the object is ignored.
    if ("status".equals(fieldName)) {
      instance.status = jsonreader2.M(null);
    }
  }

  @Override
  public JsonDeactivateAccountResponse parse(z5l jsonreader2) throws IOException {
    return _parse(jsonreader2);
  }

  @Override
  public void serialize(JsonDeactivateAccountResponse object, v3l jsongenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsongenerator, writeStartAndEnd);
  }
}
