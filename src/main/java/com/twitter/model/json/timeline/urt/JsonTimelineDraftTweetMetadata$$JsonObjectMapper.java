package com.twitter.model.json.timeline.urt;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import unnamed.l8l;
import unnamed.v3l;
import unnamed.z5l;

public final class JsonTimelineDraftTweetMetadata$$JsonObjectMapper extends JsonMapper<JsonTimelineDraftTweetMetadata> {
  /**
   * Returns null when the input is not at START_OBJECT. A missing id leaves it 0.
   */
  public static JsonTimelineDraftTweetMetadata _parse(z5l jp) throws IOException {
    JsonTimelineDraftTweetMetadata instance = new JsonTimelineDraftTweetMetadata();
    if (jp.g() == null) {
      jp.T();
    }
    if (jp.g() != l8l.START_OBJECT) {
      jp.U();
      return null;
    }
    while (jp.T() != l8l.END_OBJECT) {
      String fieldName = jp.f();
      jp.T();
      parseField(instance, fieldName, jp);
      jp.U();
    }
    return instance;
  }

  public static void _serialize(JsonTimelineDraftTweetMetadata object, v3l jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.c0();
    }
    // Omitted when null, so a reparsed object takes the top-level id path again.
    if (object.draftTweet != null) {
      jgen.r("draftTweet");
      JsonTimelineDraftTweetMetadata$JsonDraftTweetInfo$$JsonObjectMapper._serialize(object.draftTweet, jgen, true);
    }
    // Always written, even as 0, so reparsing cannot tell an absent id from 0.
    jgen.T("id", object.id);
    if (writeStartAndEnd) {
      jgen.o();
    }
  }

  public static void parseField(JsonTimelineDraftTweetMetadata instance, String fieldName, z5l jp) throws IOException {
    if ("draftTweet".equals(fieldName)) {
      // A draftTweet that is not an object parses to null, which makes createBuilder fall back to
      // id.
      instance.draftTweet = JsonTimelineDraftTweetMetadata$JsonDraftTweetInfo$$JsonObjectMapper._parse(jp);
    } else if ("id".equals(fieldName)) {
      instance.id = jp.H();
    }
  }

  @Override
  public JsonTimelineDraftTweetMetadata parse(z5l jp) throws IOException {
    return _parse(jp);
  }

  @Override
  public void serialize(JsonTimelineDraftTweetMetadata object, v3l jgen, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jgen, writeStartAndEnd);
  }
}
