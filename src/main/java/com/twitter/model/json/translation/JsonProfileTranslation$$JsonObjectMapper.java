/*
 * Maps JsonProfileTranslation to and from a JSON object keyed by the exact Java field names.
 * entities goes through the LoganSquare type converter for EntityMetadata, and the five other keys
 * are plain strings. _parse runs the key loop and delegates each value to parseField. The static
 * methods are what the JsonProfileTranslationResponse mapper calls to nest this object.
 */
package com.twitter.model.json.translation;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.EntityMetadata;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonProfileTranslation$$JsonObjectMapper extends JsonMapper<JsonProfileTranslation> {
  
  public static JsonProfileTranslation _parse(JsonParser parser) throws IOException {
    JsonProfileTranslation instance = new JsonProfileTranslation();
    if (parser.getCurrentToken() == null) {
      parser.nextToken();
    }
    if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
      parser.skipChildren();
      return null;
    }
    while (parser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = parser.getCurrentName();
      parser.nextToken();
      parseField(instance, fieldName, parser);
      // Values that parseField ignores or does not fully read are skipped here, so that the loop's
      // next token is the following key or END_OBJECT.
      parser.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonProfileTranslation object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }

    if (object.entities != null) {
      // entities is written only when non-null, and the converter writes the "entities" name
      // itself because its third argument is true.
      LoganSquare.typeConverterFor(EntityMetadata.class).serialize(object.entities, "entities", true, generator);
    }

    // The string fields carry no null check, so each of the five keys is present in the output,
    // with JSON null for unset fields.
    generator.writeStringField("language", object.language);
    generator.writeStringField("localizedSourceLanguage", object.localizedSourceLanguage);
    generator.writeStringField("sourceLanguage", object.sourceLanguage);
    generator.writeStringField("translation", object.translation);
    generator.writeStringField("translationSource", object.translationSource);
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }

  public static void parseField(JsonProfileTranslation instance, String fieldName, JsonParser parser) throws IOException {
    if ("entities".equals(fieldName)) {
      // Keys are matched case-sensitively on the camelCase names, so a key such as
      // "source_language" is ignored.
      instance.entities = LoganSquare.typeConverterFor(EntityMetadata.class).parse(parser);
    } else if ("language".equals(fieldName)) {
      instance.language = parser.getValueAsString(null);
    } else if ("localizedSourceLanguage".equals(fieldName)) {
      instance.localizedSourceLanguage = parser.getValueAsString(null);
    } else if ("sourceLanguage".equals(fieldName)) {
      instance.sourceLanguage = parser.getValueAsString(null);
    } else if ("translation".equals(fieldName)) {
      instance.translation = parser.getValueAsString(null);
    } else if ("translationSource".equals(fieldName)) {
      instance.translationSource = parser.getValueAsString(null);
    }
  }

  @Override
  public JsonProfileTranslation parse(JsonParser parser) throws IOException {
    return _parse(parser);
  }

  @Override
  public void serialize(JsonProfileTranslation object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, generator, writeStartAndEnd);
  }
}
