/*
 * Reads and writes JsonTimelineCard as JSON with Jackson streaming calls, behind the LoganSquare
 * JsonMapper interface. _parse walks one object and passes each field to parseField, which fills
 * the instance and hands the nested card to JsonGraphQlCard's mapper. _serialize writes the same
 * fields back, and the two overrides forward to these static methods.
 */
package com.twitter.model.json.timeline.urt;

import com.bluelinelabs.logansquare.JsonMapper;
import com.twitter.model.json.card.JsonGraphQlCard$$JsonObjectMapper;

import java.io.IOException;

import unnamed.CardDisplayTypeConverter;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

public final class JsonTimelineCard$$JsonObjectMapper extends JsonMapper<JsonTimelineCard> {
  /**
   * A single shared converter maps the cardDisplayType JSON value to the int field and back.
   */
  protected static final CardDisplayTypeConverter CARD_DISPLAY_TYPE_CONVERTER = new CardDisplayTypeConverter();

  public static JsonTimelineCard _parse(JsonParser jp) throws IOException {
    JsonTimelineCard instance = new JsonTimelineCard();
    // A null current token means the parser has not been advanced yet, so it is moved onto the
    // first token before the object check.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Any non-object value, such as JSON null, is skipped and yields null, so "card": null leaves
    // the card field null.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips the body of an object or array that parseField did not read, such as an unknown
      // field; for scalars and already consumed objects it does nothing.
      jp.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonTimelineCard object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }

    if (object.card != null) {
      jgen.writeFieldName("card");
      JsonGraphQlCard$$JsonObjectMapper._serialize(object.card, jgen, true);
    }

    CARD_DISPLAY_TYPE_CONVERTER.serialize(object.cardDisplayType, "cardDisplayType", true, jgen);
    jgen.writeStringField("cardUrl", object.cardUrl);
    jgen.writeStringField("subtext", object.subtext);
    jgen.writeStringField("text", object.text);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }

  public static void parseField(JsonTimelineCard instance, String fieldName, JsonParser jp) throws IOException {
    if ("card".equals(fieldName)) {
      instance.card = JsonGraphQlCard$$JsonObjectMapper._parse(jp);
    } else if ("cardDisplayType".equals(fieldName)) {
      instance.cardDisplayType = CARD_DISPLAY_TYPE_CONVERTER.parse(jp).intValue();
    } else if ("cardUrl".equals(fieldName)) {
      instance.cardUrl = jp.getValueAsString(null);
    } else if ("subtext".equals(fieldName) || "cardSubtext".equals(fieldName)) {
      instance.subtext = jp.getValueAsString(null);
    } else if ("text".equals(fieldName) || "cardText".equals(fieldName)) {
      instance.text = jp.getValueAsString(null);
    }
  }

  @Override
  public JsonTimelineCard parse(JsonParser jp) throws IOException {
    return _parse(jp);
  }

  @Override
  public void serialize(JsonTimelineCard object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jgen, writeStartAndEnd);
  }
}
