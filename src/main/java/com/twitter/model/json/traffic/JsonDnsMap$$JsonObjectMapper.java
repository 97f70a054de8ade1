/*
 * Converts JsonDnsMap to and from JSON, where its only field is a records array of StringPair3
 * values. The type converter that LoganSquare returns for StringPair3 parses and writes each
 * element, so this mapper only walks the array. _parse drives the object loop and hands each field
 * to parseField, and _serialize writes the array back. The two overrides forward to these static
 * methods.
 */
package com.twitter.model.json.traffic;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.StringPair3;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonDnsMap$$JsonObjectMapper extends JsonMapper<JsonDnsMap> {

  public static JsonDnsMap _parse(JsonParser jsonParser) throws IOException {
    JsonDnsMap instance = new JsonDnsMap();
    if (jsonParser.currentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.currentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // skipChildren after parseField passes over object or array values of fields parseField does
    // not know, leaving the parser ready for the next field name.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.currentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonDnsMap object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    java.util.List<StringPair3> lslocalrecords = object.records;
    // A null list leaves the records key out. Null elements inside the list are dropped, so [a,
    // null, b] is written as two entries.
    if (lslocalrecords != null) {
      jsonGenerator.writeFieldName("records");
      jsonGenerator.writeStartArray();
      for (StringPair3 lslocalrecordsElement : lslocalrecords) {
        if (lslocalrecordsElement != null) {
          LoganSquare.typeConverterFor(StringPair3.class).serialize(lslocalrecordsElement, "lslocalrecordsElement", false, jsonGenerator);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  public static void parseField(JsonDnsMap instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("records".equals(fieldName)) {
      if (jsonParser.currentToken() == JsonToken.START_ARRAY) {
        List<StringPair3> lslocalrecords = new ArrayList<StringPair3>();
        // The loop starts on START_ARRAY, and each nextToken moves to the next element's first
        // token, which the converter consumes. Elements it returns as null are left out, so the
        // list can be shorter than the JSON array.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          StringPair3 lslocalrecordsElement = LoganSquare.typeConverterFor(StringPair3.class).parse(jsonParser);
          if (lslocalrecordsElement != null) {
            lslocalrecords.add(lslocalrecordsElement);
          }
        }
        instance.records = lslocalrecords;
      } else {
        // Any value that is not an array, including JSON null, sets records to null.
        instance.records = null;
      }
    }
  }

  @Override
  public JsonDnsMap parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonDnsMap object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }
}
