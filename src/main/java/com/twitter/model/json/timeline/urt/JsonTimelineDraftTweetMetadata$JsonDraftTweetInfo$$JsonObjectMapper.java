/*
 * Reads and writes the nested JsonDraftTweetInfo as JSON, with restId as its only field. The
 * owning mapper calls _parse and _serialize directly, and the overrides forward to them for other
 * callers.
 */
package com.twitter.model.json.timeline.urt;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

public final class JsonTimelineDraftTweetMetadata$JsonDraftTweetInfo$$JsonObjectMapper extends JsonMapper<JsonTimelineDraftTweetMetadata.JsonDraftTweetInfo> {
  public static JsonTimelineDraftTweetMetadata.JsonDraftTweetInfo _parse(JsonParser jp) throws IOException {
    JsonTimelineDraftTweetMetadata.JsonDraftTweetInfo instance = new JsonTimelineDraftTweetMetadata.JsonDraftTweetInfo();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Any non-object value, such as "draftTweet": null, yields null, so the owner's draftTweet
    // field stays null.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    // Each pass reads a field name, steps onto its value and lets parseField take only restId; all
    // other fields are ignored.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips any object or array value of an ignored field so the loop resumes at the next field
      // name.
      jp.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonTimelineDraftTweetMetadata.JsonDraftTweetInfo object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // restId is always written, as 0 when the JSON never set it.
    jgen.writeNumberField("restId", object.restId);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }

  public static void parseField(JsonTimelineDraftTweetMetadata.JsonDraftTweetInfo instance, String fieldName, JsonParser jp) throws IOException {
    if ("restId".equals(fieldName)) {
      instance.restId = jp.getValueAsLong();
    }
  }

  @Override
  public JsonTimelineDraftTweetMetadata.JsonDraftTweetInfo parse(JsonParser jp) throws IOException {
    return _parse(jp);
  }

  @Override
  public void serialize(JsonTimelineDraftTweetMetadata.JsonDraftTweetInfo object, JsonGenerator jgen,
      boolean writeStartAndEnd) throws IOException {
    _serialize(object, jgen, writeStartAndEnd);
  }
}
