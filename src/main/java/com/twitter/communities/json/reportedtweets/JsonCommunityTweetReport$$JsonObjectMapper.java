/*
 * Converts between JSON and JsonCommunityTweetReport, which holds a creation time, the reporter's
 * relationship to the community and the rule cited. _parse walks the object's keys and lets
 * parseField set the matching field. Nested reporter_relationship and rule values go to the type
 * converters that LoganSquare finds for those classes. _serialize writes the same three keys, and
 * the parse and serialize overrides call this static pair.
 */
package com.twitter.communities.json.reportedtweets;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.CommunityRule;
import unnamed.UserCommunityRelationship;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

public final class JsonCommunityTweetReport$$JsonObjectMapper extends JsonMapper<JsonCommunityTweetReport> {

  /**
   * Returns null, after skipping the value, when the current token is not an object start.
   */
  public static JsonCommunityTweetReport _parse(JsonParser parser) throws IOException {
    JsonCommunityTweetReport instance = new JsonCommunityTweetReport();
    if (parser.getCurrentToken() == null) {
      parser.nextToken();
    }
    if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
      parser.skipChildren();
      return null;
    }
    while (parser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = parser.getCurrentName();
      parser.nextToken();
      parseField(instance, fieldName, parser);
      // An unknown key's nested object would otherwise have its inner keys read as this report's
      // own keys.
      parser.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonCommunityTweetReport object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // created_at is always written, and it is 0 if it was never set.
    jsonGenerator.writeNumberField("created_at", object.createdAt);
    // Absent nested values are left out rather than written as JSON null.
    if (object.reporterRelationship != null) {
      LoganSquare.typeConverterFor(UserCommunityRelationship.class).serialize(object.reporterRelationship, "reporter_relationship", true, jsonGenerator);
    }
    if (object.rule != null) {
      LoganSquare.typeConverterFor(CommunityRule.class).serialize(object.rule, "rule", true, jsonGenerator);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  public static void parseField(JsonCommunityTweetReport instance, String fieldName, JsonParser parser) throws IOException {
    if ("created_at".equals(fieldName)) {
      // getValueAsLong gives 0 when the value cannot be read as a number, so a bad timestamp looks
      // the same as a missing one.
      instance.createdAt = parser.getValueAsLong();
    } else if ("reporter_relationship".equals(fieldName)) {
      instance.reporterRelationship = LoganSquare.typeConverterFor(UserCommunityRelationship.class).parse(parser);
    } else if ("rule".equals(fieldName)) {
      instance.rule = LoganSquare.typeConverterFor(CommunityRule.class).parse(parser);
    }
  }

  @Override
  public JsonCommunityTweetReport parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonCommunityTweetReport object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }
}
