/*
 * Reads and writes JsonTimelineDraftTweetMetadata as JSON for LoganSquare. _parse loops over an
 * object's fields and lets parseField set id directly or hand draftTweet to the JsonDraftTweetInfo
 * mapper. _serialize mirrors this, and the overrides forward to the static methods.
 */
package com.twitter.model.json.timeline.urt;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

public final class JsonTimelineDraftTweetMetadata$$JsonObjectMapper extends JsonMapper<JsonTimelineDraftTweetMetadata> {
  public static JsonTimelineDraftTweetMetadata _parse(JsonParser jp) throws IOException {
    JsonTimelineDraftTweetMetadata instance = new JsonTimelineDraftTweetMetadata();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // After draftTweet's nested _parse the parser rests on that object's END_OBJECT, so this
      // call leaves it in place; it only skips objects or arrays that were not read.
      jp.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonTimelineDraftTweetMetadata object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // draftTweet is omitted when null, while id is always written, as 0 if the JSON never set it.
    if (object.draftTweet != null) {
      jgen.writeFieldName("draftTweet");
      JsonTimelineDraftTweetMetadata$JsonDraftTweetInfo$$JsonObjectMapper._serialize(object.draftTweet, jgen, true);
    }
    jgen.writeNumberField("id", object.id);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }

  public static void parseField(JsonTimelineDraftTweetMetadata instance, String fieldName, JsonParser jp) throws IOException {
    if ("draftTweet".equals(fieldName)) {
      instance.draftTweet = JsonTimelineDraftTweetMetadata$JsonDraftTweetInfo$$JsonObjectMapper._parse(jp);
    } else if ("id".equals(fieldName)) {
      // getValueAsLong converts numeric strings and gives 0 for values it cannot convert, such as
      // JSON null.
      instance.id = jp.getValueAsLong();
    }
  }

  @Override
  public JsonTimelineDraftTweetMetadata parse(JsonParser jp) throws IOException {
    return _parse(jp);
  }

  @Override
  public void serialize(JsonTimelineDraftTweetMetadata object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jgen, writeStartAndEnd);
  }
}
