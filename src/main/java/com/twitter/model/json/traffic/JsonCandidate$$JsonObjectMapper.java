/*
 * Reads and writes the JSON form of JsonCandidate with Jackson's streaming parser and generator.
 * _parse walks one object's fields and hands each value to parseField, which fills the context map
 * and the two string fields. _serialize writes those fields back out, and the parse and serialize
 * overrides forward to the two static methods. When _parse returns, the parser sits on the
 * object's closing brace.
 */
package com.twitter.model.json.traffic;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonCandidate$$JsonObjectMapper extends JsonMapper<JsonCandidate> {

  public static JsonCandidate _parse(JsonParser jsonParser) throws IOException {
    JsonCandidate instance = new JsonCandidate();
    // A fresh parser has no current token yet, so it is advanced once. A caller that already
    // placed the parser on START_OBJECT skips this step.
    if (jsonParser.currentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a bare string or null, is skipped whole and yields
    // null rather than a half-filled instance.
    if (jsonParser.currentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name, steps onto its value and lets parseField consume it.
    // skipChildren then passes over any object or array value that parseField ignored, such as an
    // unknown field {"extra":[1,2]}, so the loop resumes at the next field name.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.currentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonCandidate object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null context leaves the key out entirely, while null values inside the map are written as
    // JSON null. measurement_url and name below are written even when they are null.
    java.util.Map<String, String> lslocalcontext = object.context;
    if (lslocalcontext != null) {
      jsonGenerator.writeFieldName("context");
      jsonGenerator.writeStartObject();
      for (java.util.Map.Entry<String, String> entry : lslocalcontext.entrySet()) {
        jsonGenerator.writeFieldName(entry.getKey().toString());
        if (entry.getValue() == null) {
          jsonGenerator.writeNull();
        } else {
          jsonGenerator.writeString(entry.getValue());
        }
      }
      jsonGenerator.writeEndObject();
    }
    jsonGenerator.writeStringField("measurement_url", object.measurementUrl);
    jsonGenerator.writeStringField("name", object.name);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  public static void parseField(JsonCandidate instance, String fieldName, JsonParser jsonParser) throws IOException {
    // A context value that is not an object, including JSON null, clears the field rather than
    // keeping an earlier value.
    if ("context".equals(fieldName)) {
      if (jsonParser.currentToken() == JsonToken.START_OBJECT) {
        Map<String, String> lslocalcontext = new HashMap<String, String>();
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
          // Inside the object the current token is a field name, so getText returns the key, and
          // the next token is its value.
          String key = jsonParser.getText();
          jsonParser.nextToken();
          if (jsonParser.currentToken() == JsonToken.VALUE_NULL) {
            lslocalcontext.put(key, null);
          } else {
            // Number and boolean values are stored as their text, so 5 becomes "5" and true
            // becomes "true".
            lslocalcontext.put(key, jsonParser.getValueAsString(null));
          }
        }
        instance.context = lslocalcontext;
      } else {
        instance.context = null;
      }
    } else if ("measurement_url".equals(fieldName)) {
      // getValueAsString(null) yields null for JSON null, so a null URL stays null.
      instance.measurementUrl = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public JsonCandidate parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonCandidate object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }
}
