/*
 * Reads and writes BaseJsonCommunity as a JSON object of string fields plus an optional timestamp.
 * _parse steps through the fields and hands each to parseField, which accepts alternate key names;
 * _serialize writes them back under the primary names only. The parse and serialize overrides
 * delegate to these static methods.
 */
package com.twitter.model.json.communities;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class BaseJsonCommunity$$JsonObjectMapper extends JsonMapper<BaseJsonCommunity> {

  public static BaseJsonCommunity _parse(JsonParser jsonparser) throws IOException {
    BaseJsonCommunity instance = new BaseJsonCommunity();
    // A fresh parser has no current token yet, so it is advanced once; a parser already at
    // START_OBJECT is used as is.
    if (jsonparser.currentToken() == null) {
      jsonparser.nextToken();
    }
    // Any other value, such as JSON null or an array, is skipped whole and yields null instead of
    // an error.
    if (jsonparser.currentToken() != JsonToken.START_OBJECT) {
      jsonparser.skipChildren();
      return null;
    }
    while (jsonparser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonparser.currentName();
      jsonparser.nextToken();
      parseField(instance, fieldName, jsonparser);
      // parseField reads only scalars; for a nested object or array this skips to its end so the
      // next token is a field name, and for scalars it does nothing.
      jsonparser.skipChildren();
    }
    return instance;
  }

  public static void _serialize(BaseJsonCommunity object, JsonGenerator jsongen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsongen.writeStartObject();
    }

    jsongen.writeStringField("access", object.access);
    // writeNumberField takes a primitive, so a null updatedAt would fail on unboxing; the key is
    // left out instead.
    if (object.updatedAt != null) {
      jsongen.writeNumberField("updated_at", object.updatedAt);
    }
    // A null string is written as JSON null, not omitted.
    jsongen.writeStringField("default_theme", object.defaultTheme);
    jsongen.writeStringField("name", object.name);
    // Values read from "id" or "created_at" come back out as "rest_id" and "updated_at":
    // {"id":"5"} serializes with "rest_id":"5".
    jsongen.writeStringField("rest_id", object.restId);
    jsongen.writeStringField("role", object.role);

    if (writeStartAndEnd) {
      jsongen.writeEndObject();
    }
  }

  public static void parseField(BaseJsonCommunity instance, String fieldName, JsonParser jsonparser) throws IOException {
    if ("access".equals(fieldName)) {
      // getValueAsString(null) gives null for a nested object or array; numbers and booleans come
      // back as text. Unmatched keys are ignored.
      instance.access = jsonparser.getValueAsString(null);
    } else if ("updated_at".equals(fieldName) || "created_at".equals(fieldName)) {
      // Both keys set one field, so when both appear the later one wins; JSON null gives null and
      // non-numeric text gives 0.
      instance.updatedAt = (jsonparser.currentToken() != JsonToken.VALUE_NULL) ? Long.valueOf(jsonparser.getValueAsLong()) : null;
    } else if ("default_theme".equals(fieldName)) {
      instance.defaultTheme = jsonparser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonparser.getValueAsString(null);
    } else if ("rest_id".equals(fieldName) || "id".equals(fieldName)) {
      instance.restId = jsonparser.getValueAsString(null);
    } else if ("role".equals(fieldName)) {
      instance.role = jsonparser.getValueAsString(null);
    }
  }

  @Override
  public BaseJsonCommunity parse(JsonParser jsonparser) throws IOException {
    return _parse(jsonparser);
  }

  @Override
  public void serialize(BaseJsonCommunity object, JsonGenerator jsongen, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsongen, writeStartAndEnd);
  }
}
