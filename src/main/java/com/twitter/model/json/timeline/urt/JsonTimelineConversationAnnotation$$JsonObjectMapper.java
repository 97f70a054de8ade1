/*
 * Reads and writes JsonTimelineConversationAnnotation as JSON for LoganSquare. _parse checks for
 * an object, then loops over its fields and lets parseField fill the matching ones, with the type
 * going through a shared converter. _serialize writes the three fields back, and the overrides
 * only forward to the static methods.
 */
package com.twitter.model.json.timeline.urt;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import unnamed.ConversationAnnotationTypeConverter;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

public final class JsonTimelineConversationAnnotation$$JsonObjectMapper extends JsonMapper<JsonTimelineConversationAnnotation> {
  protected static final ConversationAnnotationTypeConverter CONVERSATION_ANNOTATION_TYPE_CONVERTER = new ConversationAnnotationTypeConverter();

  public static JsonTimelineConversationAnnotation _parse(JsonParser jp) throws IOException {
    JsonTimelineConversationAnnotation instance = new JsonTimelineConversationAnnotation();
    // If parsing starts fresh, the parser is moved onto the first token; otherwise it is assumed
    // to sit on this object's value.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    // Each pass lands on a field name, which getCurrentName reads; the following nextToken steps
    // onto the value so parseField reads that value and not the name.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      jp.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonTimelineConversationAnnotation object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // The type is always written through the converter, and description and header are written
    // even when null, which Jackson emits as JSON null.
    CONVERSATION_ANNOTATION_TYPE_CONVERTER.serialize(object.conversationAnnotationType, "conversationAnnotationType", true, jgen);
    jgen.writeStringField("description", object.description);
    jgen.writeStringField("header", object.header);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }

  public static void parseField(JsonTimelineConversationAnnotation instance, String fieldName, JsonParser jp) throws IOException {
    if ("conversationAnnotationType".equals(fieldName)) {
      instance.conversationAnnotationType = CONVERSATION_ANNOTATION_TYPE_CONVERTER.parse(jp).intValue();
    } else if ("description".equals(fieldName)) {
      // getValueAsString(null) yields null for JSON null, objects and arrays, and the text of
      // other scalars such as numbers.
      instance.description = jp.getValueAsString(null);
    } else if ("header".equals(fieldName)) {
      instance.header = jp.getValueAsString(null);
    }
  }

  @Override
  public JsonTimelineConversationAnnotation parse(JsonParser jp) throws IOException {
    return _parse(jp);
  }

  @Override
  public void serialize(JsonTimelineConversationAnnotation object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jgen, writeStartAndEnd);
  }
}
