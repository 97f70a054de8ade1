/*
 * Reads and writes the JSON form of JsonPagedCarouselFeedbackItemReactiveTriggers, whose one
 * field, onShowMore, goes through the converter LoganSquare holds for ShowMoreAction. _parse walks
 * the object's fields and routes each name through parseField. _serialize emits onShowMore only
 * when it is set. The instance parse and serialize methods forward to the static ones.
 */
package com.twitter.model.json.timeline.urt;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.ShowMoreAction;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonPagedCarouselFeedbackItemReactiveTriggers$$JsonObjectMapper extends JsonMapper<JsonPagedCarouselFeedbackItemReactiveTriggers> {
  /**
   * Returns null, not an empty instance, when the current value is not an object, for example a
   * JSON null. An empty object {} gives an instance whose onShowMore is still null.
   */
  public static JsonPagedCarouselFeedbackItemReactiveTriggers _parse(JsonParser jsonParser) throws IOException {
    JsonPagedCarouselFeedbackItemReactiveTriggers instance = new JsonPagedCarouselFeedbackItemReactiveTriggers();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value that parseField left unread, such as an unknown field, so
      // the next loop step lands on a field name or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonPagedCarouselFeedbackItemReactiveTriggers object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c0();
    }

    if (object.onShowMore != null) {
      LoganSquare.typeConverterFor(ShowMoreAction.class).serialize(object.onShowMore, "onShowMore", true, jsonGenerator);
    }

    if (writeStartAndEnd) {
      jsonGenerator.o();
    }
  }

  public static void parseField(JsonPagedCarouselFeedbackItemReactiveTriggers instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("onShowMore".equals(fieldName)) {
      instance.onShowMore = LoganSquare.typeConverterFor(ShowMoreAction.class).parse(jsonParser);
    }
  }

  @Override
  public JsonPagedCarouselFeedbackItemReactiveTriggers parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonPagedCarouselFeedbackItemReactiveTriggers object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }
}
