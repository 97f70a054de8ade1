/*
 * Maps JsonAppStoreWithDockedMediaDestination to and from a JSON object with the keys "app_id",
 * "app_store_data", "media" and "media_id". _parse steps through the object key by key, and
 * parseField assigns each known value. The list of store data goes to the JsonAppStoreData
 * mapper's static _parse and _serialize, and the nested media object goes to the JsonApiMedia
 * mapper's statics. parse and serialize just forward to this file's own statics.
 */
package com.twitter.model.json.unifiedcard.destinations;

import com.bluelinelabs.logansquare.JsonMapper;
import com.twitter.model.json.core.JsonApiMedia$$JsonObjectMapper;
import com.twitter.model.json.unifiedcard.JsonAppStoreData;
import com.twitter.model.json.unifiedcard.JsonAppStoreData$$JsonObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonAppStoreWithDockedMediaDestination$$JsonObjectMapper extends JsonMapper<JsonAppStoreWithDockedMediaDestination> {
  public static JsonAppStoreWithDockedMediaDestination _parse(JsonParser jp) throws IOException {
    JsonAppStoreWithDockedMediaDestination instance = new JsonAppStoreWithDockedMediaDestination();
    // A parser that has not been advanced has no current token yet, so this moves it onto the
    // opening brace.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      // A value that is not an object is skipped whole and gives null.
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Once the media mapper has read a "media" object, the parser already sits on its closing
      // brace and this is a no-op. For unknown keys holding objects or arrays, it skips the whole
      // value.
      jp.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonAppStoreWithDockedMediaDestination object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // A null appId is written as JSON null rather than left out.
    jgen.writeStringField("app_id", object.appId);

    List<JsonAppStoreData> lslocalappStoreData = object.appStoreData;
    // A null list leaves out "app_store_data"; null elements inside a list are skipped.
    if (lslocalappStoreData != null) {
      jgen.writeFieldName("app_store_data");
      jgen.writeStartArray();
      
      for (JsonAppStoreData element : lslocalappStoreData) {
        if (element != null) {
          JsonAppStoreData$$JsonObjectMapper._serialize(element, jgen, true);
        }
      }

      jgen.writeEndArray();
    }

    // The media object is left out when null, unlike media_id, which is always written.
    if (object.media != null) {
      jgen.writeFieldName("media");
      JsonApiMedia$$JsonObjectMapper._serialize(object.media, jgen, true);
    }
    // media_id is taken from getName(), which returns the mediaId field, so a missing id is
    // written as JSON null.
    jgen.writeStringField("media_id", object.getName());
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }

  public static void parseField(JsonAppStoreWithDockedMediaDestination instance, String fieldName, JsonParser jp) throws IOException {
    if ("app_id".equals(fieldName)) {
      instance.appId = jp.getValueAsString(null);
    } else if ("app_store_data".equals(fieldName)) {
      // A value that is not an array clears the list, and elements that are not objects are
      // dropped because _parse returns null for them.
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<JsonAppStoreData> list = new ArrayList<JsonAppStoreData>();
        
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          JsonAppStoreData item = JsonAppStoreData$$JsonObjectMapper._parse(jp);
          if (item != null) {
            list.add(item);
          }
        }
        
        instance.appStoreData = list;
      } else {
        instance.appStoreData = null;
      }
    } else if ("media".equals(fieldName)) {
      // The media mapper returns null when the value is not an object, for example "media": null.
      instance.media = JsonApiMedia$$JsonObjectMapper._parse(jp);
    } else if ("media_id".equals(fieldName)) {
      instance.mediaId = jp.getValueAsString(null);
    }
  }

  @Override
  public JsonAppStoreWithDockedMediaDestination parse(JsonParser jp) throws IOException {
    return _parse(jp);
  }

  @Override
  public void serialize(JsonAppStoreWithDockedMediaDestination object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jgen, writeStartAndEnd);
  }
}
