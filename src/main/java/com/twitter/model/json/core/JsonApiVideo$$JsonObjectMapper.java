/*
 * Converts between JSON objects and JsonApiVideo instances using a Jackson streaming parser and
 * generator. _parse reads the object one field at a time and hands each name and value to
 * parseField, which fills the matching field. Nested aspect ratio, image and variant objects go to
 * LoganSquare's registered type converters. _serialize writes the same keys back. The instance
 * overrides only forward to the static methods.
 */
package com.twitter.model.json.core;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiVideoVariant;
import unnamed.ApiAspectRatio;
import unnamed.ApiImage;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonApiVideo$$JsonObjectMapper extends JsonMapper<JsonApiVideo> {

  public static JsonApiVideo _parse(JsonParser jsonParser) throws IOException {
    JsonApiVideo instance = new JsonApiVideo();
    // A fresh parser has no current token yet, so it is advanced once to reach the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, such as null or an array, yields null; skipChildren steps past an
    // array's contents so an enclosing parse can go on after it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // An unhandled field whose value is an object or array is skipped to its matching end, so
      // the next token is the following field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public static void parseField(JsonApiVideo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("aspect_ratio".equals(fieldName)) {
      instance.aspectRatio = LoganSquare.typeConverterFor(ApiAspectRatio.class).parse(jsonParser);
    } else if ("duration_millis".equals(fieldName)) {
      instance.durationMillis = jsonParser.getIntValue();
    } else if ("preview_image".equals(fieldName)) {
      instance.previewImage = LoganSquare.typeConverterFor(ApiImage.class).parse(jsonParser);
    } else if ("variants".equals(fieldName)) {
      // A JSON null or other non-array value sets the list to null instead of failing.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ApiVideoVariant> list = new ArrayList<ApiVideoVariant>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ApiVideoVariant obj = LoganSquare.typeConverterFor(ApiVideoVariant.class).parse(jsonParser);
          // Elements parsed to null are dropped, so [{...}, null, {...}] gives a list of two.
          if (obj != null) {
            list.add(obj);
          }
        }
        instance.variants = list;
      } else {
        instance.variants = null;
      }
    } else if ("view_count".equals(fieldName)) {
      // A numeric count is kept as text, so 1234 becomes "1234".
      instance.viewCount = jsonParser.getValueAsString(null);
    }
  }

  public static void _serialize(JsonApiVideo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false, a caller can write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.aspectRatio != null) {
      LoganSquare.typeConverterFor(ApiAspectRatio.class).serialize(object.aspectRatio, "aspect_ratio", true, jsonGenerator);
    }
    jsonGenerator.writeNumberField("duration_millis", object.durationMillis);
    if (object.previewImage != null) {
      LoganSquare.typeConverterFor(ApiImage.class).serialize(object.previewImage, "preview_image", true, jsonGenerator);
    }
    List<ApiVideoVariant> lslocalvariants = object.variants;
    if (lslocalvariants != null) {
      jsonGenerator.writeFieldName("variants");
      jsonGenerator.writeStartArray();
      for (ApiVideoVariant lslocalvariantsElement : lslocalvariants) {
        if (lslocalvariantsElement != null) {
          // The false flag asks the converter to write no field name, because array elements have
          // none.
          LoganSquare.typeConverterFor(ApiVideoVariant.class).serialize(lslocalvariantsElement, "lslocalvariantsElement", false, jsonGenerator);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeStringField("view_count", object.viewCount);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  @Override
  public JsonApiVideo parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonApiVideo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }
}
