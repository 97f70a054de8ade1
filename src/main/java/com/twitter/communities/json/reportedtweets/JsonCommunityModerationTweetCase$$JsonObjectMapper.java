/*
 * Converts between JSON and JsonCommunityModerationTweetCase, which holds ids, a report count, the
 * newest report time, the reported tweet and a slice of reports. _parse loops over the object's
 * keys and lets parseField fill the matching field. Nested tweet_results and reports_slice values
 * go to the type converters that LoganSquare looks up for their classes. _serialize writes the
 * same keys, and the parse and serialize overrides call this static pair.
 */
package com.twitter.communities.json.reportedtweets;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.CommunityReportsSlice;
import unnamed.ModeratedTweet;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

public final class JsonCommunityModerationTweetCase$$JsonObjectMapper extends JsonMapper<JsonCommunityModerationTweetCase> {
  /**
   * Returns null instead of an instance when the current value is not a JSON object, after
   * skipping past that value.
   */
  public static JsonCommunityModerationTweetCase _parse(JsonParser parser) throws IOException {
    JsonCommunityModerationTweetCase instance = new JsonCommunityModerationTweetCase();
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
      // Moves past any nested value that parseField left unread, so the next nextToken lands on a
      // key or on the closing brace.
      parser.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonCommunityModerationTweetCase object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive fields are always written, so an instance that was never filled in gives
    // report_created_at_max 0 and report_count 0.
    jsonGenerator.writeNumberField("report_created_at_max", object.reportCreatedAtMax);
    jsonGenerator.writeStringField("id", object.id);
    jsonGenerator.writeNumberField("report_count", object.reportCount);
    // Nested values are written only when present, so a null slice or tweet result produces no key
    // at all.
    if (object.reportsSlice != null) {
      LoganSquare.typeConverterFor(CommunityReportsSlice.class).serialize(object.reportsSlice, "reports_slice", true, jsonGenerator);
    }
    jsonGenerator.writeStringField("rest_id", object.restId);
    if (object.tweetResults != null) {
      LoganSquare.typeConverterFor(ModeratedTweet.TweetResults.class).serialize(object.tweetResults, "tweet_results", true, jsonGenerator);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  public static void parseField(JsonCommunityModerationTweetCase instance, String fieldName, JsonParser parser) throws IOException {
    if ("report_created_at_max".equals(fieldName)) {
      // Keys that are absent leave the primitive fields at 0, and getValueAsLong also gives 0 for
      // a value that is not numeric.
      instance.reportCreatedAtMax = parser.getValueAsLong();
    } else if ("id".equals(fieldName)) {
      instance.id = parser.getValueAsString(null);
    } else if ("report_count".equals(fieldName)) {
      instance.reportCount = parser.getValueAsInt();
    } else if ("reports_slice".equals(fieldName)) {
      instance.reportsSlice = LoganSquare.typeConverterFor(CommunityReportsSlice.class).parse(parser);
    } else if ("rest_id".equals(fieldName)) {
      instance.restId = parser.getValueAsString(null);
    } else if ("tweet_results".equals(fieldName)) {
      instance.tweetResults = LoganSquare.typeConverterFor(ModeratedTweet.TweetResults.class).parse(parser);
    }
  }

  @Override
  public JsonCommunityModerationTweetCase parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonCommunityModerationTweetCase object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }
}
