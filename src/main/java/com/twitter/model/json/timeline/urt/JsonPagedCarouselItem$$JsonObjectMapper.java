/*
 * Reads and writes JsonPagedCarouselItem, whose single content field goes through one shared
 * TimelineEntryMapper rather than a converter looked up on each call. _parse routes each field
 * name through parseField, which recognises only content. _serialize writes content only when it
 * is non-null.
 */
package com.twitter.model.json.timeline.urt;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import unnamed.TimelineEntryMapper;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonPagedCarouselItem$$JsonObjectMapper extends JsonMapper<JsonPagedCarouselItem> {
  /**
   * Created once when the class loads, and shared by parseField and _serialize for the content
   * field.
   */
  protected static final TimelineEntryMapper PAGED_CAROUSEL_ITEM_CONTENT_TYPE_CONVERTER = new TimelineEntryMapper();

  public static JsonPagedCarouselItem _parse(JsonParser jsonParser) throws IOException {
    JsonPagedCarouselItem instance = new JsonPagedCarouselItem();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A non-object value such as null yields null. If the value is an array, skipChildren
      // consumes it first.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // An unknown field with an object or array value is skipped whole here, so the loop stays on
      // field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonPagedCarouselItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c0();
    }

    if (object.content != null) {
      PAGED_CAROUSEL_ITEM_CONTENT_TYPE_CONVERTER.serialize(object.content, "content", true, jsonGenerator);
    }

    if (writeStartAndEnd) {
      jsonGenerator.o();
    }
  }

  public static void parseField(JsonPagedCarouselItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("content".equals(fieldName)) {
      instance.content = PAGED_CAROUSEL_ITEM_CONTENT_TYPE_CONVERTER.parse(jsonParser);
    }
  }

  @Override
  public JsonPagedCarouselItem parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonPagedCarouselItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }
}
