/*
 * Converts between JSON objects and JsonVoiceInfo instances using Jackson's streaming parser and
 * generator, under the LoganSquare mapper contract. _parse walks one object's fields and passes
 * each name, with the parser on its value, to parseField, which fills the five known keys.
 * serialize writes those same five keys back out. The instance methods parse and serialize only
 * delegate to the static versions.
 */
package com.twitter.model.json.voice;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonVoiceInfo$$JsonObjectMapper extends JsonMapper<JsonVoiceInfo> {
  public static JsonVoiceInfo _parse(JsonParser jsonparser) throws IOException {
    JsonVoiceInfo instance = new JsonVoiceInfo();
    // A fresh parser has no current token yet, so step onto the first one; a parser already
    // positioned by a caller is left where it is.
    if (jsonparser.getCurrentToken() == null) {
      jsonparser.nextToken();
    }
    // JSON null, an array or a scalar is skipped whole and yields null rather than an empty
    // instance.
    if (jsonparser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonparser.skipChildren();
      return null;
    }
    while (jsonparser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonparser.getCurrentName();
      jsonparser.nextToken();
      parseField(instance, fieldName, jsonparser);
      // Discards any array or object value that parseField did not read, so nested or unknown
      // structures can't knock the loop out of step; for scalars it does nothing.
      jsonparser.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonVoiceInfo object, JsonGenerator jsongenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsongenerator.writeStartObject();
    }

    jsongenerator.writeStringField("audio_space_id", object.audioSpaceId);
    jsongenerator.writeStringField("audio_space_title", object.audioSpaceTitle);
    // The three numeric keys are always written, so unset fields appear as 0 rather than being
    // omitted.
    jsongenerator.writeNumberField("clip_index", object.clipIndex);
    jsongenerator.writeNumberField("number_of_clips", object.numberOfClips);
    jsongenerator.writeNumberField("total_duration_millis", object.totalDurationMillis);
    if (writeStartAndEnd) {
      jsongenerator.writeEndObject();
    }
  }

  public static void parseField(JsonVoiceInfo instance, String fieldName, JsonParser jsonparser) throws IOException {
    // Unknown keys fall through every branch and leave the instance untouched; getValueAsInt and
    // getValueAsLong give 0 for values they cannot convert.
    if ("audio_space_id".equals(fieldName)) {
      instance.audioSpaceId = jsonparser.getValueAsString(null);
    } else if ("audio_space_title".equals(fieldName)) {
      instance.audioSpaceTitle = jsonparser.getValueAsString(null);
    } else if ("clip_index".equals(fieldName)) {
      instance.clipIndex = jsonparser.getValueAsInt();
    } else if ("number_of_clips".equals(fieldName)) {
      instance.numberOfClips = jsonparser.getValueAsInt();
    } else if ("total_duration_millis".equals(fieldName)) {
      instance.totalDurationMillis = jsonparser.getValueAsLong();
    }
  }

  @Override
  public JsonVoiceInfo parse(JsonParser jsonparser) throws IOException {
    return _parse(jsonparser);
  }

  @Override
  public void serialize(JsonVoiceInfo object, JsonGenerator jsongenerator,
      boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsongenerator, writeStartAndEnd);
  }
}
