package com.twitter.model.json.account;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;
import java.util.ArrayList;

import unnamed.l8l;
import unnamed.v3l;
import unnamed.z5l;

public final class JsonBackupCodeRequest$$JsonObjectMapper extends JsonMapper<JsonBackupCodeRequest> {
  public static JsonBackupCodeRequest _parse(z5l jsonreader2) throws IOException {
    JsonBackupCodeRequest instance = new JsonBackupCodeRequest();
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

  public static void _serialize(JsonBackupCodeRequest object, v3l jsongenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsongenerator.c0();
    }
    String[] lslocalcodes = object.codes;
    // A null array omits the "codes" key; a zero-length array still writes the key with no
    // elements.
    if (lslocalcodes != null) {
      jsongenerator.r("codes");
      jsongenerator.b0();
      for (String string : lslocalcodes) {
        jsongenerator.e0(string);
      }
      jsongenerator.n();
    }
    if (writeStartAndEnd) {
      jsongenerator.o();
    }
  }

  public static void parseField(JsonBackupCodeRequest instance, String fieldName, z5l jsonreader2) throws IOException {
    if ("codes".equals(fieldName)) {
      // Any non-array value, including JSON null, sets codes to null instead of failing.
      if (jsonreader2.g() == l8l.START_ARRAY) {
        ArrayList<String> list = new ArrayList<String>();
        while (jsonreader2.T() != l8l.END_ARRAY) {
          String string = jsonreader2.M(null);
          // Entries read as null are dropped, so ["a", null, "b"] yields two codes rather than
          // three.
          if (string != null) {
            list.add(string);
          }
        }
        instance.codes = list.toArray(new String[list.size()]);
      } else {
        instance.codes = null;
      }
    }
  }

  @Override
  public JsonBackupCodeRequest parse(z5l jsonreader2) throws IOException {
    return _parse(jsonreader2);
  }

  @Override
  public void serialize(JsonBackupCodeRequest object, v3l jsongenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsongenerator, writeStartAndEnd);
  }
}
