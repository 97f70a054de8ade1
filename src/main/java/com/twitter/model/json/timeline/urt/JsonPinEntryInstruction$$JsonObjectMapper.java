package com.twitter.model.json.timeline.urt;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.JsonGenerator;
import unnamed.JsonReader2;
import unnamed.JsonToken;
import unnamed.TimelineEntry;

/**
 * Reads and writes JsonPinEntryInstruction. Its only field, entry, goes through the TimelineEntry
 * converter.
 */
public final class JsonPinEntryInstruction$$JsonObjectMapper extends JsonMapper<JsonPinEntryInstruction> {
  public static JsonPinEntryInstruction _parse(JsonReader2 jsonParser) throws IOException {
    JsonPinEntryInstruction instance = new JsonPinEntryInstruction();
    if (jsonParser.g() == null) {
      jsonParser.T();
    }
    // Input that is not START_OBJECT returns null, not an instance with a null entry.
    if (jsonParser.g() != JsonToken.START_OBJECT) {
      jsonParser.U();
      return null;
    }
    // Names other than entry fall through parseField unassigned. U() follows every field.
    while (jsonParser.T() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.f();
      jsonParser.T();
      parseField(instance, fieldName, jsonParser);
      jsonParser.U();
    }
    return instance;
  }

  public static void _serialize(JsonPinEntryInstruction object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c0();
    }

    // A null entry makes no converter call, so no entry key is written.
    if (object.entry != null) {
      LoganSquare.typeConverterFor(TimelineEntry.class).serialize(object.entry, "entry", true, jsonGenerator);
    }

    if (writeStartAndEnd) {
      jsonGenerator.o();
    }
  }

  public static void parseField(JsonPinEntryInstruction instance, String fieldName, JsonReader2 jsonParser) throws IOException {
    if ("entry".equals(fieldName)) {
      instance.entry = LoganSquare.typeConverterFor(TimelineEntry.class).parse(jsonParser);
    }
  }

  @Override
  public JsonPinEntryInstruction parse(JsonReader2 jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonPinEntryInstruction object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }
}
