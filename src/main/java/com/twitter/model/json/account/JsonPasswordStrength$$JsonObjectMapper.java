package com.twitter.model.json.account;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import unnamed.l8l;
import unnamed.v3l;
import unnamed.z5l;

public final class JsonPasswordStrength$$JsonObjectMapper extends JsonMapper<JsonPasswordStrength> {
  /**
   * Returns null when the value is not a JSON object, so callers must check before calling
   * toModel.
   */
  public static JsonPasswordStrength _parse(z5l jsonreader2) throws IOException {
    JsonPasswordStrength instance = new JsonPasswordStrength();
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

  public static void _serialize(JsonPasswordStrength object, v3l jsongenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsongenerator.c0();
    }
    // Keys are written in alphabetical order; message is emitted even when null, and pass is
    // always written.
    jsongenerator.g0("message", object.message);
    jsongenerator.k("pass", object.pass);
    if (writeStartAndEnd) {
      jsongenerator.o();
    }
  }

  public static void parseField(JsonPasswordStrength instance, String fieldName, z5l jsonreader2) throws IOException {
    if ("message".equals(fieldName)) {
      instance.message = jsonreader2.M(null);
    } else if ("pass".equals(fieldName)) {
      instance.pass = jsonreader2.r();
    }
  }

  @Override
  public JsonPasswordStrength parse(z5l jsonreader2) throws IOException {
    return _parse(jsonreader2);
  }

  @Override
  public void serialize(JsonPasswordStrength object, v3l jsongenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsongenerator, writeStartAndEnd);
  }
}
