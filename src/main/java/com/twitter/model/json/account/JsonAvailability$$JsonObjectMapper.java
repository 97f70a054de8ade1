package com.twitter.model.json.account;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import unnamed.l8l;
import unnamed.v3l;
import unnamed.z5l;

public final class JsonAvailability$$JsonObjectMapper extends JsonMapper<JsonAvailability> {
  /**
   * Returns null if the value is not a JSON object; keys missing from the input leave valid and
   * taken false and msg null.
   */
  public static JsonAvailability _parse(z5l jsonreader2) throws IOException {
    JsonAvailability instance = new JsonAvailability();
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

  public static void _serialize(JsonAvailability object, v3l jsongenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsongenerator.c0();
    }
    // Keys are written alphabetically rather than in declaration order; parsing matches by name,
    // so order does not matter on read.
    jsongenerator.g0("msg", object.msg);
    jsongenerator.k("taken", object.taken);
    jsongenerator.k("valid", object.valid);
    if (writeStartAndEnd) {
      jsongenerator.o();
    }
  }

  public static void parseField(JsonAvailability instance, String fieldName, z5l jsonreader2) throws IOException {
    if ("msg".equals(fieldName)) {
      instance.msg = jsonreader2.M(null);
    } else if ("taken".equals(fieldName)) {
      instance.taken = jsonreader2.r();
    } else if ("valid".equals(fieldName)) {
      instance.valid = jsonreader2.r();
    }
  }

  @Override
  public JsonAvailability parse(z5l jsonreader2) throws IOException {
    return _parse(jsonreader2);
  }

  @Override
  public void serialize(JsonAvailability object, v3l jsongenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsongenerator, writeStartAndEnd);
  }
}
