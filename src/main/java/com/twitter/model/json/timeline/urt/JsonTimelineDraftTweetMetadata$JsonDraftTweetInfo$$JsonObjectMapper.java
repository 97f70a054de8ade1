package com.twitter.model.json.timeline.urt;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import unnamed.l8l;
import unnamed.v3l;
import unnamed.z5l;

public final class JsonTimelineDraftTweetMetadata$JsonDraftTweetInfo$$JsonObjectMapper extends JsonMapper<JsonTimelineDraftTweetMetadata.JsonDraftTweetInfo> {
  /**
   * Returns null when the input is not at START_OBJECT. A missing restId stays 0.
   */
  public static JsonTimelineDraftTweetMetadata.JsonDraftTweetInfo _parse(z5l jp) throws IOException {
    JsonTimelineDraftTweetMetadata.JsonDraftTweetInfo instance = new JsonTimelineDraftTweetMetadata.JsonDraftTweetInfo();
    if (jp.g() == null) {
      jp.T();
    }
    if (jp.g() != l8l.START_OBJECT) {
      jp.U();
      return null;
    }
    // Any field other than restId is read and left unassigned.
    while (jp.T() != l8l.END_OBJECT) {
      String fieldName = jp.f();
      jp.T();
      parseField(instance, fieldName, jp);
      jp.U();
    }
    return instance;
  }

  public static void _serialize(JsonTimelineDraftTweetMetadata.JsonDraftTweetInfo object, v3l jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.c0();
    }
    // Always written, so an object with no restId in its input serializes as restId 0.
    jgen.T("restId", object.restId);
    if (writeStartAndEnd) {
      jgen.o();
    }
  }

  public static void parseField(JsonTimelineDraftTweetMetadata.JsonDraftTweetInfo instance, String fieldName, z5l jp) throws IOException {
    if ("restId".equals(fieldName)) {
      instance.restId = jp.H();
    }
  }

  @Override
  public JsonTimelineDraftTweetMetadata.JsonDraftTweetInfo parse(z5l jp) throws IOException {
    return _parse(jp);
  }

  @Override
  public void serialize(JsonTimelineDraftTweetMetadata.JsonDraftTweetInfo object, v3l jgen,
      boolean writeStartAndEnd) throws IOException {
    _serialize(object, jgen, writeStartAndEnd);
  }
}
