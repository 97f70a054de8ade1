/*
 * Reads and writes JsonAudioSpaceGuest objects as JSON using Jackson streaming calls for
 * LoganSquare. _parse loops over an object's keys and lets parseField set session_uuid,
 * twitter_user_id and user_id. _serialize writes those keys back.
 */
package com.twitter.fleets.api.json;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

public final class JsonAudioSpaceGuest$$JsonObjectMapper extends JsonMapper<JsonAudioSpaceGuest> {
  public static JsonAudioSpaceGuest _parse(JsonParser jsonParser) throws IOException {
    JsonAudioSpaceGuest instance = new JsonAudioSpaceGuest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value yields null after skipChildren has consumed it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the nested value of any unmatched key, so the loop resumes on the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonAudioSpaceGuest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Both string fields are always written; twitter_user_id is written only when non-null.
    jsonGenerator.writeStringField("session_uuid", object.sessionUuid);

    if (object.twitterUserId != null) {
      jsonGenerator.writeNumberField("twitter_user_id", object.twitterUserId.longValue());
    }

    jsonGenerator.writeStringField("user_id", object.userId);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  public static void parseField(JsonAudioSpaceGuest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("session_uuid".equals(fieldName)) {
      instance.sessionUuid = jsonParser.getValueAsString(null);
    } else if ("twitter_user_id".equals(fieldName)) {
      // A JSON null sets null and replaces the default of 0; other tokens are coerced by Jackson
      // to a long.
      instance.twitterUserId = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Long.valueOf(jsonParser.getValueAsLong()): null;
    } else if ("user_id".equals(fieldName)) {
      instance.userId = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public JsonAudioSpaceGuest parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonAudioSpaceGuest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }
}
