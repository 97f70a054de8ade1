/*
 * Reads and writes JsonDnsRecord's two string fields, address and type, with Jackson's streaming
 * API. _parse loops over the object's fields and passes each one to parseField, which matches the
 * two known names and ignores all others. _serialize writes both fields, and the overrides forward
 * to the static methods.
 */
package com.twitter.model.json.traffic;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonDnsRecord$$JsonObjectMapper extends JsonMapper<JsonDnsRecord> {

  public static JsonDnsRecord _parse(JsonParser jsonParser) throws IOException {
    JsonDnsRecord instance = new JsonDnsRecord();
    if (jsonParser.currentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object is skipped and null is returned, so a record written as a bare
    // string produces no instance.
    if (jsonParser.currentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.currentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonDnsRecord object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Both keys are written even when the field is null.
    jsonGenerator.writeStringField("address", object.address);
    jsonGenerator.writeStringField("type", object.type);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  public static void parseField(JsonDnsRecord instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("address".equals(fieldName)) {
      // Numbers and booleans are read as their text form, and JSON null leaves the field null.
      instance.address = jsonParser.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public JsonDnsRecord parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonDnsRecord object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }
}
