package com.twitter.communities.json.reportedtweets;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import unnamed.l8l;
import unnamed.v3l;
import unnamed.z5l;

public final class JsonCommunityModeration$$JsonObjectMapper extends JsonMapper<JsonCommunityModeration> {
  public static JsonCommunityModeration _parse(z5l parser) throws IOException {
    JsonCommunityModeration instance = new JsonCommunityModeration();
    if (parser.g() == null) {
      parser.T();
    }
    // Any input that is not a JSON object yields null instead of an instance, so callers must
    // handle a null result.
    if (parser.g() != l8l.START_OBJECT) {
      parser.U();
      return null;
    }
    // Reads field by field until END_OBJECT; keys that parseField does not recognise leave the
    // instance unchanged.
    while (parser.T() != l8l.END_OBJECT) {
      String fieldName = parser.f();
      parser.T();
      parseField(instance, fieldName, parser);
      parser.U();
    }
    return instance;
  }

  public static void _serialize(JsonCommunityModeration object, v3l jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c0();
    }
    jsonGenerator.S("tweet_case_count", object.tweetCaseCount);

    if (writeStartAndEnd) {
      jsonGenerator.o();
    }
  }

  public static void parseField(JsonCommunityModeration instance, String fieldName, z5l parser) throws IOException {
    if ("tweet_case_count".equals(fieldName)) {
      // An explicit JSON null keeps the count null rather than turning it into zero.
      instance.tweetCaseCount = (parser.g() != l8l.VALUE_NULL) ? Integer.valueOf(parser.z()) : null;
    }
  }

  @Override
  public JsonCommunityModeration parse(z5l jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonCommunityModeration object, v3l jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }
}
