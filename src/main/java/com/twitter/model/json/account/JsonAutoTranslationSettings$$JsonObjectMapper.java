/*
 * Converts between JSON and JsonAutoTranslationSettings through Jackson's streaming API. The
 * auto_translate_settings object is delegated to the AutoTranslateConfig type converter looked up
 * from LoganSquare. _parse loops over the object's fields and passes each name to parseField once
 * the parser sits on its value. _serialize emits the fields back, and the instance parse and
 * serialize methods forward to these statics.
 */
package com.twitter.model.json.account;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.AutoTranslateConfig;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

public final class JsonAutoTranslationSettings$$JsonObjectMapper extends JsonMapper<JsonAutoTranslationSettings> {
  public static JsonAutoTranslationSettings _parse(JsonParser jsonreader2) throws IOException {
    JsonAutoTranslationSettings instance = new JsonAutoTranslationSettings();
    if (jsonreader2.getCurrentToken() == null) {
      jsonreader2.nextToken();
    }
    if (jsonreader2.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonreader2.skipChildren();
      return null;
    }
    while (jsonreader2.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonreader2.getCurrentName();
      jsonreader2.nextToken();
      parseField(instance, fieldName, jsonreader2);
      // After parseField, any object or array left unread, as under an unrecognized field, is
      // skipped so the loop resumes at the next field name or the closing brace.
      jsonreader2.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonAutoTranslationSettings object, JsonGenerator jsongenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsongenerator.writeStartObject();
    }
    // The nested config is written only when present; on parse, a missing auto_translate_settings
    // leaves it null.
    if (object.autoTranslateSettings != null) {
      LoganSquare.typeConverterFor(AutoTranslateConfig.class).serialize(object.autoTranslateSettings, "auto_translate_settings", true, jsongenerator);
    }
    jsongenerator.writeStringField("rest_id", object.restId);
    if (writeStartAndEnd) {
      jsongenerator.writeEndObject();
    }
  }

  public static void parseField(JsonAutoTranslationSettings instance, String fieldName, JsonParser jsonreader2) throws IOException {
    if ("auto_translate_settings".equals(fieldName)) {
      instance.autoTranslateSettings = LoganSquare.typeConverterFor(AutoTranslateConfig.class).parse(jsonreader2);
    } else if ("rest_id".equals(fieldName)) {
      // Scalar values are accepted as text, so a numeric rest_id such as 42 becomes "42".
      instance.restId = jsonreader2.getValueAsString(null);
    }
  }

  @Override
  public JsonAutoTranslationSettings parse(JsonParser jsonreader2) throws IOException {
    return _parse(jsonreader2);
  }

  @Override
  public void serialize(JsonAutoTranslationSettings object, JsonGenerator jsongenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsongenerator, writeStartAndEnd);
  }
}
