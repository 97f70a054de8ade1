/*
 * Reads and writes JsonErroredContact as a flat JSON object with an int code, an int item and a
 * string message. _parse walks the fields and passes each to parseField; _serialize writes all
 * three keys every time, so a null message appears as JSON null; the overrides delegate to the
 * static pair.
 */
package com.twitter.model.json.contacts;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonErroredContact$$JsonObjectMapper extends JsonMapper<JsonErroredContact> {

  public static JsonErroredContact _parse(JsonParser jsonparser) throws IOException {
    JsonErroredContact instance = new JsonErroredContact();
    if (jsonparser.currentToken() == null) {
      jsonparser.nextToken();
    }
    // A non-object value, JSON null included, is skipped and gives null.
    if (jsonparser.currentToken() != JsonToken.START_OBJECT) {
      jsonparser.skipChildren();
      return null;
    }
    while (jsonparser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonparser.currentName();
      jsonparser.nextToken();
      parseField(instance, fieldName, jsonparser);
      // Skips the rest of a nested object or array so the loop's next token is a field name.
      jsonparser.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonErroredContact object, JsonGenerator jsongen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsongen.writeStartObject();
    }

    jsongen.writeNumberField("code", object.code);
    jsongen.writeNumberField("item", object.item);
    jsongen.writeStringField("message", object.message);

    if (writeStartAndEnd) {
      jsongen.writeEndObject();
    }
  }

  public static void parseField(JsonErroredContact instance, String fieldName, JsonParser jsonparser) throws IOException {
    if ("code".equals(fieldName)) {
      // getValueAsInt gives 0 for JSON null or non-numeric text, so a missing code and code 0 look
      // alike.
      instance.code = jsonparser.getValueAsInt();
    } else if ("item".equals(fieldName)) {
      instance.item = jsonparser.getValueAsInt();
    } else if ("message".equals(fieldName)) {
      // Stays null for a nested object or array; a number is kept as its text.
      instance.message = jsonparser.getValueAsString(null);
    }
  }

  @Override
  public JsonErroredContact parse(JsonParser jsonparser) throws IOException {
    return _parse(jsonparser);
  }

  @Override
  public void serialize(JsonErroredContact object, JsonGenerator jsongen, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsongen, writeStartAndEnd);
  }
}
