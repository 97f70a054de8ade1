/*
 * Reads and writes JsonPinEntryInstruction, whose only field, entry, goes through the converter
 * LoganSquare holds for TimelineEntry. _parse loops over the object's fields and hands each to
 * parseField, which sets entry and ignores any other name. _serialize emits entry only when it is
 * non-null, so an instruction with no entry serializes with no fields.
 */
package com.twitter.model.json.timeline.urt;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.TimelineEntry;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonPinEntryInstruction$$JsonObjectMapper extends JsonMapper<JsonPinEntryInstruction> {
  /**
   * A leading null token means the parser has not started yet, so one nextToken moves it onto the
   * first value before the object check.
   */
  public static JsonPinEntryInstruction _parse(JsonParser jsonParser) throws IOException {
    JsonPinEntryInstruction instance = new JsonPinEntryInstruction();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonPinEntryInstruction object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c0();
    }

    if (object.entry != null) {
      LoganSquare.typeConverterFor(TimelineEntry.class).serialize(object.entry, "entry", true, jsonGenerator);
    }

    if (writeStartAndEnd) {
      jsonGenerator.o();
    }
  }

  public static void parseField(JsonPinEntryInstruction instance, String fieldName, JsonParser jsonParser) throws IOException {
    // If entry appears twice, the later value replaces the earlier one.
    if ("entry".equals(fieldName)) {
      instance.entry = LoganSquare.typeConverterFor(TimelineEntry.class).parse(jsonParser);
    }
  }

  @Override
  public JsonPinEntryInstruction parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonPinEntryInstruction object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }
}
