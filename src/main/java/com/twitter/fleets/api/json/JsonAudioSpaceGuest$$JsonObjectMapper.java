package com.twitter.fleets.api.json;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import unnamed.l8l;
import unnamed.v3l;
import unnamed.z5l;

public final class JsonAudioSpaceGuest$$JsonObjectMapper extends JsonMapper<JsonAudioSpaceGuest> {
  public static JsonAudioSpaceGuest _parse(z5l jsonParser) throws IOException {
    JsonAudioSpaceGuest instance = new JsonAudioSpaceGuest();
    if (jsonParser.g() == null) {
      jsonParser.T();
    }
    // Anything other than START_OBJECT yields null instead of an empty guest.
    if (jsonParser.g() != l8l.START_OBJECT) {
      jsonParser.U();
      return null;
    }
    // Keys may come in any order, and a repeated key overwrites the earlier one. Unknown keys
    // change nothing.
    while (jsonParser.T() != l8l.END_OBJECT) {
      String fieldName = jsonParser.f();
      jsonParser.T();
      parseField(instance, fieldName, jsonParser);
      jsonParser.U();
    }
    return instance;
  }

  public static void _serialize(JsonAudioSpaceGuest object, v3l jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c0();
    }

    // Keys are written in alphabetical order, the same keys parseField reads.
    jsonGenerator.g0("session_uuid", object.sessionUuid);

    jsonGenerator.T("twitter_user_id", object.twitterUserId.longValue());

    jsonGenerator.g0("user_id", object.userId);
    if (writeStartAndEnd) {
      jsonGenerator.o();
    }
  }

  public static void parseField(JsonAudioSpaceGuest instance, String fieldName, z5l jsonParser) throws IOException {
    if ("session_uuid".equals(fieldName)) {
      instance.sessionUuid = jsonParser.M(null);
    } else if ("twitter_user_id".equals(fieldName)) {
      // An explicit JSON null stores null here, replacing the default of 0.
      instance.twitterUserId = jsonParser.g() != l8l.VALUE_NULL ? Long.valueOf(jsonParser.H()): null;
    } else if ("user_id".equals(fieldName)) {
      instance.userId = jsonParser.M(null);
    }
  }

  @Override
  public JsonAudioSpaceGuest parse(z5l jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonAudioSpaceGuest object, v3l jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }
}
