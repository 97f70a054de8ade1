/*
 * Converts between JSON and JsonBackupCodeRequest, whose only field is a string array under codes,
 * using Jackson's streaming API. _parse walks the object and passes each field to parseField,
 * which builds the array from the JSON array's elements. _serialize writes the array back element
 * by element, and the overrides simply delegate.
 */
package com.twitter.model.json.account;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;
import java.util.ArrayList;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

public final class JsonBackupCodeRequest$$JsonObjectMapper extends JsonMapper<JsonBackupCodeRequest> {
  public static JsonBackupCodeRequest _parse(JsonParser jsonreader2) throws IOException {
    JsonBackupCodeRequest instance = new JsonBackupCodeRequest();
    if (jsonreader2.getCurrentToken() == null) {
      jsonreader2.nextToken();
    }
    if (jsonreader2.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonreader2.skipChildren();
      return null;
    }
    while (jsonreader2.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonreader2.getCurrentName();
      jsonreader2.nextToken();
      parseField(instance, fieldName, jsonreader2);
      jsonreader2.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonBackupCodeRequest object, JsonGenerator jsongenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsongenerator.writeStartObject();
    }
    // A null array leaves out the codes field altogether, whereas an empty array writes
    // "codes":[]. Re-parsing the first leaves codes null; re-parsing the second gives a
    // zero-length array.
    String[] lslocalcodes = object.codes;
    if (lslocalcodes != null) {
      jsongenerator.writeFieldName("codes");
      jsongenerator.writeStartArray();
      for (String string : lslocalcodes) {
        jsongenerator.writeString(string);
      }
      jsongenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsongenerator.writeEndObject();
    }
  }

  public static void parseField(JsonBackupCodeRequest instance, String fieldName, JsonParser jsonreader2) throws IOException {
    if ("codes".equals(fieldName)) {
      // Any value other than an array, including JSON null, sets codes to null rather than
      // failing.
      if (jsonreader2.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> list = new ArrayList<String>();
        while (jsonreader2.nextToken() != JsonToken.END_ARRAY) {
          String string = jsonreader2.getValueAsString(null);
          // JSON null elements are dropped and numbers become text, so ["a", null, 7] yields the
          // two-element array {"a", "7"}.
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
  public JsonBackupCodeRequest parse(JsonParser jsonreader2) throws IOException {
    return _parse(jsonreader2);
  }

  @Override
  public void serialize(JsonBackupCodeRequest object, JsonGenerator jsongenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsongenerator, writeStartAndEnd);
  }
}
