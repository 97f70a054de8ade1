package com.twitter.model.json.timeline.urt;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import unnamed.ConversationAnnotationTypeConverter;
import unnamed.l8l;
import unnamed.v3l;
import unnamed.z5l;

public final class JsonTimelineConversationAnnotation$$JsonObjectMapper extends JsonMapper<JsonTimelineConversationAnnotation> {
  protected static final ConversationAnnotationTypeConverter CONVERSATION_ANNOTATION_TYPE_CONVERTER = new ConversationAnnotationTypeConverter();

  /**
   * Returns null when the input is not at START_OBJECT. An object with none of the known fields
   * still yields an instance with type 0 and null strings.
   */
  public static JsonTimelineConversationAnnotation _parse(z5l jp) throws IOException {
    JsonTimelineConversationAnnotation instance = new JsonTimelineConversationAnnotation();
    if (jp.g() == null) {
      jp.T();
    }
    if (jp.g() != l8l.START_OBJECT) {
      jp.U();
      return null;
    }
    // One field per pass, name first and then value. Unknown names change nothing.
    while (jp.T() != l8l.END_OBJECT) {
      String fieldName = jp.f();
      jp.T();
      parseField(instance, fieldName, jp);
      jp.U();
    }
    return instance;
  }

  public static void _serialize(JsonTimelineConversationAnnotation object, v3l jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.c0();
    }
    // The type is always written, even when it is 0. The strings are written as they stand, null
    // included.
    CONVERSATION_ANNOTATION_TYPE_CONVERTER.serialize(object.conversationAnnotationType, "conversationAnnotationType", true, jgen);
    jgen.g0("description", object.description);
    jgen.g0("header", object.header);
    if (writeStartAndEnd) {
      jgen.o();
    }
  }

  public static void parseField(JsonTimelineConversationAnnotation instance, String fieldName, z5l jp) throws IOException {
    if ("conversationAnnotationType".equals(fieldName)) {
      instance.conversationAnnotationType = CONVERSATION_ANNOTATION_TYPE_CONVERTER.parse(jp).intValue();
    } else if ("description".equals(fieldName)) {
      instance.description = jp.M(null);
    } else if ("header".equals(fieldName)) {
      instance.header = jp.M(null);
    }
  }

  @Override
  public JsonTimelineConversationAnnotation parse(z5l jp) throws IOException {
    return _parse(jp);
  }

  @Override
  public void serialize(JsonTimelineConversationAnnotation object, v3l jgen, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jgen, writeStartAndEnd);
  }
}
