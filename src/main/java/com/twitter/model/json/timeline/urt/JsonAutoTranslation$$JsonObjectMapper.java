/*
 * Reads and writes the JSON form of JsonAutoTranslation with Jackson streaming calls, for
 * LoganSquare. parse and serialize delegate to the static _parse and _serialize. _parse walks an
 * object's fields and hands each name and value to parseField, which fills the matching public
 * field and ignores any other name. The nested entities value goes through LoganSquare's
 * registered EntityMetadata converter in both directions.
 */
package com.twitter.model.json.timeline.urt;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.EntityMetadata;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonAutoTranslation$$JsonObjectMapper extends JsonMapper<JsonAutoTranslation> {
  public static JsonAutoTranslation _parse(JsonParser parser) throws IOException {
    JsonAutoTranslation instance = new JsonAutoTranslation();
    // A fresh parser has no current token yet, so it is advanced once to reach the opening brace.
    if (parser.getCurrentToken() == null) {
      parser.nextToken();
    }
    // Any value other than an object, such as an array or a string, is skipped whole and gives
    // null instead of an empty instance.
    if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
      parser.skipChildren();
      return null;
    }
    while (parser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = parser.getCurrentName();
      parser.nextToken();
      parseField(instance, fieldName, parser);
      // Skips a nested object or array the field left unread, for example an unknown key holding
      // an object, so the next iteration lands on a field name; after a scalar it does nothing.
      parser.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonAutoTranslation object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }

    // entities is left out when null, while the remaining fields are always written, with a null
    // string written as JSON null.
    if (object.entities != null) {
      LoganSquare.typeConverterFor(EntityMetadata.class).serialize(object.entities, "entities", true, generator);
    }

    generator.writeBooleanField("is_translatable", object.translatable);

    generator.writeStringField("localized_source_language", object.localizedSourceLanguage);

    generator.writeStringField("translation", object.translation);

    generator.writeStringField("translation_source", object.translationSource);
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }

  /**
   * A value that cannot be read as a boolean leaves translatable false, and a non-scalar or null
   * value gives a null string.
   */
  public static void parseField(JsonAutoTranslation instance, String fieldName, JsonParser parser) throws IOException {
    if ("entities".equals(fieldName)) {
      instance.entities = LoganSquare.typeConverterFor(EntityMetadata.class).parse(parser);
    } else if ("is_translatable".equals(fieldName)) {
      instance.translatable = parser.getValueAsBoolean();
    } else if ("localized_source_language".equals(fieldName)) {
      instance.localizedSourceLanguage = parser.getValueAsString(null);
    } else if ("translation".equals(fieldName)) {
      instance.translation = parser.getValueAsString(null);
    } else if ("translation_source".equals(fieldName)) {
      instance.translationSource = parser.getValueAsString(null);
    }
  }

  @Override
  public JsonAutoTranslation parse(JsonParser jp) throws IOException {
    return _parse(jp);
  }

  @Override
  public void serialize(JsonAutoTranslation object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, generator, writeStartAndEnd);
  }
}
