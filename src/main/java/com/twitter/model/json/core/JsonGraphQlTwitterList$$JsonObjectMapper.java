/*
 * Maps JsonGraphQlTwitterList to and from JSON with Jackson streaming. _parse walks the object and
 * calls parseField per field. parseField fills scalar fields directly and hands banner media and
 * owner objects to LoganSquare's type converters. Keys mix camelCase names such as "listId" with
 * underscored ones such as "is_member". _serialize writes the same keys back, leaving out null
 * objects and a null is_member.
 */
package com.twitter.model.json.core;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.UserResult;
import unnamed.MediaEntity;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonGraphQlTwitterList$$JsonObjectMapper extends JsonMapper<JsonGraphQlTwitterList> {

  public static JsonGraphQlTwitterList _parse(JsonParser jsonParser) throws IOException {
    JsonGraphQlTwitterList instance = new JsonGraphQlTwitterList();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value gives null instead of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Nested values under keys not listed in parseField are skipped whole.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public static void parseField(JsonGraphQlTwitterList instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("createdAt".equals(fieldName)) {
      instance.createdAt = jsonParser.getLongValue();
    } else if ("custom_banner_media".equals(fieldName)) {
      instance.customBannerMedia = LoganSquare.typeConverterFor(MediaEntity.class).parse(jsonParser);
    } else if ("default_banner_media".equals(fieldName)) {
      instance.defaultBannerMedia = LoganSquare.typeConverterFor(MediaEntity.class).parse(jsonParser);
    } else if ("description".equals(fieldName)) {
      instance.description = jsonParser.getStringValue(null);
    } else if ("following".equals(fieldName)) {
      // getBooleanValue throws on a non-boolean token, including JSON null.
      instance.following = jsonParser.getBooleanValue();
    } else if ("is_member".equals(fieldName)) {
      // A JSON null is checked first and stored as null, so isMember can hold unknown as well as
      // true or false.
      instance.isMember = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getBooleanValue() : null;
    } else if ("listId".equals(fieldName)) {
      instance.listId = jsonParser.getLongValue();
    } else if ("memberCount".equals(fieldName)) {
      // Missing counts and ids keep their primitive default of 0.
      instance.memberCount = jsonParser.getIntValue();
    } else if ("accessibility".equals(fieldName)) {
      instance.accessibility = jsonParser.getStringValue(null);
    } else if ("muting".equals(fieldName)) {
      instance.muting = jsonParser.getBooleanValue();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getStringValue(null);
    } else if ("ownerResult".equals(fieldName)) {
      instance.ownerResult = LoganSquare.typeConverterFor(UserResult.class).parse(jsonParser);
    } else if ("subscriberCount".equals(fieldName)) {
      instance.subscriberCount = jsonParser.getIntValue();
    }
  }

  public static void _serialize(JsonGraphQlTwitterList object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive fields are always written, even if they were never parsed.
    jsonGenerator.writeNumberField("createdAt", object.createdAt);
    if (object.customBannerMedia != null) {
      LoganSquare.typeConverterFor(MediaEntity.class).serialize(object.customBannerMedia, "custom_banner_media", true, jsonGenerator);
    }
    if (object.defaultBannerMedia != null) {
      LoganSquare.typeConverterFor(MediaEntity.class).serialize(object.defaultBannerMedia, "default_banner_media", true, jsonGenerator);
    }
    jsonGenerator.writeStringField("description", object.description);
    jsonGenerator.writeBooleanField("following", object.following);
    // A null isMember is left out, so a reparse keeps it null.
    if (object.isMember != null) {
      jsonGenerator.writeBooleanField("is_member", object.isMember);
    }
    jsonGenerator.writeNumberField("listId", object.listId);
    jsonGenerator.writeNumberField("memberCount", object.memberCount);
    // Written even when null, unlike the nested objects.
    jsonGenerator.writeStringField("accessibility", object.accessibility);
    jsonGenerator.writeBooleanField("muting", object.muting);
    jsonGenerator.writeStringField("name", object.name);
    if (object.ownerResult != null) {
      LoganSquare.typeConverterFor(UserResult.class).serialize(object.ownerResult, "ownerResult", true, jsonGenerator);
    }
    jsonGenerator.writeNumberField("subscriberCount", object.subscriberCount);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  @Override
  public JsonGraphQlTwitterList parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonGraphQlTwitterList object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }
}
