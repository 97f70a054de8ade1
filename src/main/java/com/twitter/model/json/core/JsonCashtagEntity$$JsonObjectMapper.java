/*
 * Reads and writes JsonCashtagEntity objects with Jackson streaming. _parse loops over the fields
 * and calls parseField for each one, which fills the integer indices array and the text.
 * _serialize writes both fields back.
 */
package com.twitter.model.json.core;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;
import java.util.ArrayList;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonCashtagEntity$$JsonObjectMapper extends JsonMapper<JsonCashtagEntity> {

  public static JsonCashtagEntity _parse(JsonParser jsonParser) throws IOException {
    JsonCashtagEntity instance = new JsonCashtagEntity();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Every pass starts on a field name, and the loop ends at the closing brace.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  public static void parseField(JsonCashtagEntity instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("indices".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        // The element count is only known once END_ARRAY is reached, so values are gathered in a
        // list first and then copied into a sized int array. For example, [5, 10] becomes {5, 10},
        // and [] becomes an empty array.
        ArrayList<Integer> collection = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(jsonParser.getIntValue());
        }
        int[] array = new int[collection.size()];
        int i = 0;
        for (Integer value : collection) {
          array[i] = value;
          i++;
        }
        instance.indices = array;
      } else {
        // A JSON null here replaces the default {-1, -1} with null. An input that leaves out
        // "indices" keeps the default.
        instance.indices = null;
      }
    } else if ("text".equals(fieldName)) {
      instance.text = jsonParser.getValueAsString(null);
    }
  }

  public static void _serialize(JsonCashtagEntity object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    int[] lslocalindices = object.indices;
    // A null array leaves out the key instead of writing it.
    if (lslocalindices != null) {
      jsonGenerator.writeFieldName("indices");
      jsonGenerator.writeStartArray();
      for (int lslocalindicesElement : lslocalindices) {
        jsonGenerator.writeNumber(lslocalindicesElement);
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeStringField("text", object.text);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  @Override
  public JsonCashtagEntity parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonCashtagEntity object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }
}
