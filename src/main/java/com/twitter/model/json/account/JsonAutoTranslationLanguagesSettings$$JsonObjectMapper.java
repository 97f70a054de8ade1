/*
 * Converts between JSON and JsonAutoTranslationLanguagesSettings with Jackson's streaming API. The
 * nested all_auto_translate_languages value goes to the LanguagesSettings type converter
 * registered with LoganSquare. _parse visits each field of the object and lets parseField read the
 * value the parser is positioned on. _serialize writes the same two fields back, and the parse and
 * serialize overrides only delegate.
 */
package com.twitter.model.json.account;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.LanguagesSettings;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

public final class JsonAutoTranslationLanguagesSettings$$JsonObjectMapper extends JsonMapper<JsonAutoTranslationLanguagesSettings> {
  public static JsonAutoTranslationLanguagesSettings _parse(JsonParser jsonreader2) throws IOException {
    JsonAutoTranslationLanguagesSettings instance = new JsonAutoTranslationLanguagesSettings();
    if (jsonreader2.getCurrentToken() == null) {
      jsonreader2.nextToken();
    }
    // Input that is not an object, such as an array or a bare string, makes _parse return null
    // instead of an empty instance.
    if (jsonreader2.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonreader2.skipChildren();
      return null;
    }
    while (jsonreader2.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonreader2.getCurrentName();
      jsonreader2.nextToken();
      parseField(instance, fieldName, jsonreader2);
      jsonreader2.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonAutoTranslationLanguagesSettings object, JsonGenerator jsongenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsongenerator.writeStartObject();
    }
    // A null settings object is left out of the output entirely, while restId below is written
    // even when it is null.
    if (object.allAutoTranslateLanguages != null) {
      LoganSquare.typeConverterFor(LanguagesSettings.class).serialize(object.allAutoTranslateLanguages, "all_auto_translate_languages", true, jsongenerator);
    }
    jsongenerator.writeStringField("rest_id", object.restId);
    if (writeStartAndEnd) {
      jsongenerator.writeEndObject();
    }
  }

  public static void parseField(JsonAutoTranslationLanguagesSettings instance, String fieldName, JsonParser jsonreader2) throws IOException {
    if ("all_auto_translate_languages".equals(fieldName)) {
      instance.allAutoTranslateLanguages = LoganSquare.typeConverterFor(LanguagesSettings.class).parse(jsonreader2);
    } else if ("rest_id".equals(fieldName)) {
      // A JSON null here replaces the field's initial value with null, because null is the default
      // passed to getValueAsString.
      instance.restId = jsonreader2.getValueAsString(null);
    }
  }

  @Override
  public JsonAutoTranslationLanguagesSettings parse(JsonParser jsonreader2) throws IOException {
    return _parse(jsonreader2);
  }

  @Override
  public void serialize(JsonAutoTranslationLanguagesSettings object, JsonGenerator jsongenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsongenerator, writeStartAndEnd);
  }
}
