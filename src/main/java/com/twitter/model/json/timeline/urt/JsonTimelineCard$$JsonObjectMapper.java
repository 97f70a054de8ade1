package com.twitter.model.json.timeline.urt;

import com.bluelinelabs.logansquare.JsonMapper;
import com.twitter.model.json.card.JsonGraphQlCard$$JsonObjectMapper;

import java.io.IOException;

import unnamed.CardDisplayTypeConverter;
import unnamed.l8l;
import unnamed.v3l;
import unnamed.z5l;

public final class JsonTimelineCard$$JsonObjectMapper extends JsonMapper<JsonTimelineCard> {
  protected static final CardDisplayTypeConverter CARD_DISPLAY_TYPE_CONVERTER = new CardDisplayTypeConverter();

  /**
   * Returns null when the input is not at START_OBJECT. Fields missing from the object keep their
   * defaults, so cardDisplayType stays 1.
   */
  public static JsonTimelineCard _parse(z5l jp) throws IOException {
    JsonTimelineCard instance = new JsonTimelineCard();
    if (jp.g() == null) {
      jp.T();
    }
    if (jp.g() != l8l.START_OBJECT) {
      jp.U();
      return null;
    }
    // Each pass reads one field name, then its value. Names parseField does not know change
    // nothing.
    while (jp.T() != l8l.END_OBJECT) {
      String fieldName = jp.f();
      jp.T();
      parseField(instance, fieldName, jp);
      jp.U();
    }
    return instance;
  }

  public static void _serialize(JsonTimelineCard object, v3l jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.c0();
    }

    // A null card is left out entirely rather than written as a JSON null.
    if (object.card != null) {
      jgen.r("card");
      JsonGraphQlCard$$JsonObjectMapper._serialize(object.card, jgen, true);
    }

    CARD_DISPLAY_TYPE_CONVERTER.serialize(object.cardDisplayType, "cardDisplayType", true, jgen);
    // Only the primary names are written, so "cardText" and "cardSubtext" from input come back out
    // as "text" and "subtext".
    jgen.g0("cardUrl", object.cardUrl);
    jgen.g0("subtext", object.subtext);
    jgen.g0("text", object.text);
    if (writeStartAndEnd) {
      jgen.o();
    }
  }

  public static void parseField(JsonTimelineCard instance, String fieldName, z5l jp) throws IOException {
    if ("card".equals(fieldName)) {
      instance.card = JsonGraphQlCard$$JsonObjectMapper._parse(jp);
    } else if ("cardDisplayType".equals(fieldName)) {
      instance.cardDisplayType = CARD_DISPLAY_TYPE_CONVERTER.parse(jp).intValue();
    } else if ("cardUrl".equals(fieldName)) {
      instance.cardUrl = jp.M(null);
    } else if ("subtext".equals(fieldName) || "cardSubtext".equals(fieldName)) {
      instance.subtext = jp.M(null);
    } else if ("text".equals(fieldName) || "cardText".equals(fieldName)) {
      instance.text = jp.M(null);
    }
  }

  @Override
  public JsonTimelineCard parse(z5l jp) throws IOException {
    return _parse(jp);
  }

  @Override
  public void serialize(JsonTimelineCard object, v3l jgen, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jgen, writeStartAndEnd);
  }
}
