/*
 * Converts between JSON and JsonCommunityModeration, whose only mapped key is tweet_case_count.
 * _parse walks the object's keys and hands each value to parseField, _serialize writes the count
 * back out, and parse and serialize delegate to this static pair.
 */
package com.twitter.communities.json.reportedtweets;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

public final class JsonCommunityModeration$$JsonObjectMapper extends JsonMapper<JsonCommunityModeration> {
  public static JsonCommunityModeration _parse(JsonParser parser) throws IOException {
    JsonCommunityModeration instance = new JsonCommunityModeration();
    // A parser that has not read anything yet has no current token, so it must step forward once
    // before the START_OBJECT check.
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
      // For an unknown key whose value is an object or array, this skips to its end so the loop's
      // next token is a key again; it does nothing for scalar values.
      parser.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonCommunityModeration object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null count leaves the key out rather than writing a JSON null.
    if (object.tweetCaseCount != null) { jsonGenerator.writeNumberField("tweet_case_count", object.tweetCaseCount); }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  public static void parseField(JsonCommunityModeration instance, String fieldName, JsonParser parser) throws IOException {
    if ("tweet_case_count".equals(fieldName)) {
      // An explicit JSON null keeps the field null; getValueAsInt gives 0 for a value it cannot
      // read as a number.
      instance.tweetCaseCount = (parser.getCurrentToken() != JsonToken.VALUE_NULL) ? Integer.valueOf(parser.getValueAsInt()) : null;
    }
  }

  @Override
  public JsonCommunityModeration parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonCommunityModeration object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }
}
