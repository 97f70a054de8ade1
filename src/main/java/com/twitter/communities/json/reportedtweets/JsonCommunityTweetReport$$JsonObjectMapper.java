package com.twitter.communities.json.reportedtweets;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.CommunityRule;
import unnamed.UserCommunityRelationship;
import unnamed.l8l;
import unnamed.v3l;
import unnamed.z5l;

public final class JsonCommunityTweetReport$$JsonObjectMapper extends JsonMapper<JsonCommunityTweetReport> {

  public static JsonCommunityTweetReport _parse(z5l parser) throws IOException {
    JsonCommunityTweetReport instance = new JsonCommunityTweetReport();
    if (parser.g() == null) {
      parser.T();
    }
    // Any input that is not a JSON object yields null, so callers must handle a null result.
    if (parser.g() != l8l.START_OBJECT) {
      parser.U();
      return null;
    }
    while (parser.T() != l8l.END_OBJECT) {
      String fieldName = parser.f();
      parser.T();
      parseField(instance, fieldName, parser);
      parser.U();
    }
    return instance;
  }

  public static void _serialize(JsonCommunityTweetReport object, v3l jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c0();
    }
    // created_at is always written, even at its default of 0. The two nested objects are written
    // only when they are non-null.
    jsonGenerator.T("created_at", object.createdAt);
    if (object.reporterRelationship != null) {
      LoganSquare.typeConverterFor(UserCommunityRelationship.class).serialize(object.reporterRelationship, "reporter_relationship", true, jsonGenerator);
    }
    if (object.rule != null) {
      LoganSquare.typeConverterFor(CommunityRule.class).serialize(object.rule, "rule", true, jsonGenerator);
    }
    if (writeStartAndEnd) {
      jsonGenerator.o();
    }
  }

  /**
   * Key matching is exact and case-sensitive. An unrecognised key leaves the instance unchanged,
   * and an absent created_at stays 0.
   */
  public static void parseField(JsonCommunityTweetReport instance, String fieldName, z5l parser) throws IOException {
    if ("created_at".equals(fieldName)) {
      instance.createdAt = parser.H();
    } else if ("reporter_relationship".equals(fieldName)) {
      instance.reporterRelationship = LoganSquare.typeConverterFor(UserCommunityRelationship.class).parse(parser);
    } else if ("rule".equals(fieldName)) {
      instance.rule = LoganSquare.typeConverterFor(CommunityRule.class).parse(parser);
    }
  }

  @Override
  public JsonCommunityTweetReport parse(z5l jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonCommunityTweetReport object, v3l jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }
}
