/*
 * Maps JsonLanguagesSettings to and from a JSON object whose only handled key, languages, holds an
 * array. Each element is converted by the LoganSquare type converter registered for CompositeKey2,
 * on both read and write. _parse drives the key loop, parseField fills the list, and the instance
 * methods delegate to these statics.
 */
package com.twitter.model.json.translation;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.CompositeKey2;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonLanguagesSettings$$JsonObjectMapper extends JsonMapper<JsonLanguagesSettings> {
  
  public static JsonLanguagesSettings _parse(JsonParser parser) throws IOException {
    JsonLanguagesSettings instance = new JsonLanguagesSettings();
    if (parser.getCurrentToken() == null) {
      parser.nextToken();
    }
    if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
      parser.skipChildren();
      return null;
    }
    while (parser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = parser.getCurrentName();
      parser.nextToken();
      parseField(instance, fieldName, parser);
      // For the languages key, parseField has already consumed up to END_ARRAY, so this only takes
      // effect for unknown keys with object or array values.
      parser.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonLanguagesSettings object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }

    java.util.List<CompositeKey2> lslocallanguages = object.languages;
    if (lslocallanguages != null) {
      generator.writeFieldName("languages");
      generator.writeStartArray();

      for (CompositeKey2 element : lslocallanguages) {
        // Null entries are skipped rather than written. The converter is told not to emit a field
        // name, so each element lands as a bare array item.
        if (element != null) {
          LoganSquare.typeConverterFor(CompositeKey2.class).serialize(element, "lslocallanguagesElement", false, generator);
        }
      }

      generator.writeEndArray();
    }

    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }

  public static void parseField(JsonLanguagesSettings instance, String fieldName, JsonParser parser) throws IOException {
    if ("languages".equals(fieldName)) {
      if (parser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<CompositeKey2> lslocallanguages = new java.util.ArrayList<CompositeKey2>();
        while (parser.nextToken() != JsonToken.END_ARRAY) {
          CompositeKey2 lslocalitem = LoganSquare.typeConverterFor(CompositeKey2.class).parse(parser);
          // Elements the converter returns as null are dropped, so the parsed list can be shorter
          // than the JSON array.
          if (lslocalitem != null) {lslocallanguages.add(lslocalitem);}
        }
        instance.languages = lslocallanguages;
      } else {
        // A non-array value such as null or an object sets languages to null, not to an empty
        // list.
        instance.languages = null;
      }
    }
  }

  @Override
  public JsonLanguagesSettings parse(JsonParser parser) throws IOException {
    return _parse(parser);
  }

  @Override
  public void serialize(JsonLanguagesSettings object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, generator, writeStartAndEnd);
  }
}
