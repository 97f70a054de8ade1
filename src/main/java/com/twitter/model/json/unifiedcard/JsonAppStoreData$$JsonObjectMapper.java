/*
 * Turns app store JSON objects into JsonAppStoreData and back, handing nested media, text and
 * rating objects to their own mappers. _parse checks for an opening object, then loops over the
 * field names. For each one, parseField sends the value to its field through a fixed chain of name
 * checks, and unknown names fall through untouched. _serialize emits the fields in alphabetical
 * order of their JSON names and writes nested objects and the type only when they are non-null.
 * The parse and serialize overrides only forward to these static methods.
 */
package com.twitter.model.json.unifiedcard;

import com.bluelinelabs.logansquare.JsonMapper;
import com.twitter.model.json.core.JsonApiMedia$$JsonObjectMapper;
import com.twitter.model.json.unifiedcard.components.JsonRatingsContent$$JsonObjectMapper;
import com.twitter.model.json.unifiedcard.components.JsonTextContent$$JsonObjectMapper;

import java.io.IOException;

import unnamed.AppStoreData;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonAppStoreData$$JsonObjectMapper extends JsonMapper<JsonAppStoreData> {
  /**
   * Holds the string-to-AppStoreType mapping declared in JsonAppStoreData and serves both reading
   * and writing of the type field.
   */
  protected static final JsonAppStoreData.AppStoreTypeConverter JSON_APP_STORE_DATA_TYPE_CONVERTER = new JsonAppStoreData.AppStoreTypeConverter();

  public static JsonAppStoreData _parse(JsonParser jsonReader) throws IOException {
    JsonAppStoreData jsonAppStoreData = new JsonAppStoreData();
    // A parser that has not started has no current token, so it is advanced once to reach the
    // value being parsed.
    if (jsonReader.getCurrentToken() == null) {
      jsonReader.nextToken();
    }
    // Any value that is not an object, such as JSON null or an array, is skipped and yields null
    // instead of an empty instance.
    if (jsonReader.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonReader.skipChildren();
      return null;
    }
    while (jsonReader.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonReader.getCurrentName();
      // Moves from the field name to its value, so parseField sees the value token.
      jsonReader.nextToken();
      parseField(jsonAppStoreData, fieldName, jsonReader);
      // If parseField did not consume a nested object or array, for example because the name was
      // unknown, this skips past it so the loop resumes at the next field name. After a consumed
      // value there is nothing left to skip.
      jsonReader.skipChildren();
    }
    return jsonAppStoreData;
  }

  public static void _serialize(JsonAppStoreData jsonAppStoreData, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c0();
    }

    if (jsonAppStoreData.appIconMedia != null) {
      jsonGenerator.r("app_icon_media");
      JsonApiMedia$$JsonObjectMapper._serialize(jsonAppStoreData.appIconMedia, jsonGenerator, true);
    }

    if (jsonAppStoreData.category != null) {
      jsonGenerator.r("category");
      JsonTextContent$$JsonObjectMapper._serialize(jsonAppStoreData.category, jsonGenerator, true);
    }

    if (jsonAppStoreData.description != null) {
      jsonGenerator.r("description");
      JsonTextContent$$JsonObjectMapper._serialize(jsonAppStoreData.description, jsonGenerator, true);
    }
    // The Boolean, long and string fields are passed without null checks, unlike the nested
    // objects.
    jsonGenerator.k("has_in_app_purchases", jsonAppStoreData.hasInAppPurchases);
    jsonGenerator.g0("icon_media_key", jsonAppStoreData.iconMediaKey);
    jsonGenerator.g0("id", jsonAppStoreData.id);
    jsonGenerator.k("is_editors_choice", jsonAppStoreData.isEditorsChoice);
    jsonGenerator.k("is_free", jsonAppStoreData.isFree);
    jsonGenerator.T("num_installs", jsonAppStoreData.numInstalls);

    if (jsonAppStoreData.ratings != null) {
      jsonGenerator.r("ratings");
      JsonRatingsContent$$JsonObjectMapper._serialize(jsonAppStoreData.ratings, jsonGenerator, true);
    }
    jsonGenerator.T("size_bytes", jsonAppStoreData.sizeBytes);

    if (jsonAppStoreData.title != null) {
      jsonGenerator.r("title");
      JsonTextContent$$JsonObjectMapper._serialize(jsonAppStoreData.title, jsonGenerator, true);
    }

    AppStoreData.AppStoreType appStoreType = jsonAppStoreData.type;
    if (appStoreType != null) {
      // Skipped when type is null; the field starts as INVALID, so it is normally written.
      JSON_APP_STORE_DATA_TYPE_CONVERTER.serialize(appStoreType, "type", true, jsonGenerator);
    }
    jsonGenerator.g0("url", jsonAppStoreData.url);
    jsonGenerator.g0("url_resolved", jsonAppStoreData.urlResolved);
    if (writeStartAndEnd) {
      jsonGenerator.o();
    }
  }

  public static void parseField(JsonAppStoreData jsonAppStoreData, String str, JsonParser jsonReader) throws IOException {
    if ("app_icon_media".equals(str)) {
      jsonAppStoreData.appIconMedia = JsonApiMedia$$JsonObjectMapper._parse(jsonReader);
    } else if ("category".equals(str)) {
      jsonAppStoreData.category = JsonTextContent$$JsonObjectMapper._parse(jsonReader);
    } else if ("description".equals(str)) {
      jsonAppStoreData.description = JsonTextContent$$JsonObjectMapper._parse(jsonReader);
    } else if ("has_in_app_purchases".equals(str)) {
      // JSON null leaves the Boolean null rather than false, so an unknown value stays distinct
      // from false until createBuilder converts it.
      jsonAppStoreData.hasInAppPurchases = jsonReader.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonReader.getValueAsBoolean()) : null;
    } else if ("icon_media_key".equals(str)) {
      // A null or non-scalar value gives null.
      jsonAppStoreData.iconMediaKey = jsonReader.getValueAsString(null);
    } else if ("id".equals(str)) {
      jsonAppStoreData.id = jsonReader.getValueAsString(null);
    } else if ("is_editors_choice".equals(str)) {
      jsonAppStoreData.isEditorsChoice = jsonReader.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonReader.getValueAsBoolean()) : null;
    } else if ("is_free".equals(str)) {
      jsonAppStoreData.isFree = jsonReader.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonReader.getValueAsBoolean()) : null;
    } else if ("num_installs".equals(str)) {
      // Jackson returns 0 when the value cannot be read as a number, for example null or a
      // non-numeric string.
      jsonAppStoreData.numInstalls = jsonReader.getValueAsLong();
    } else if ("ratings".equals(str)) {
      jsonAppStoreData.ratings = JsonRatingsContent$$JsonObjectMapper._parse(jsonReader);
    } else if ("size_bytes".equals(str)) {
      jsonAppStoreData.sizeBytes = jsonReader.getValueAsLong();
    } else if ("title".equals(str)) {
      jsonAppStoreData.title = JsonTextContent$$JsonObjectMapper._parse(jsonReader);
    } else if ("type".equals(str)) {
      jsonAppStoreData.type = JSON_APP_STORE_DATA_TYPE_CONVERTER.parse(jsonReader);
    } else if ("url".equals(str)) {
      jsonAppStoreData.url = jsonReader.getValueAsString(null);
    } else if ("url_resolved".equals(str)) {
      jsonAppStoreData.urlResolved = jsonReader.getValueAsString(null);
    }
  }

  @Override
  public JsonAppStoreData parse(JsonParser jsonReader) throws IOException {
    return _parse(jsonReader);
  }

  /**
   * Passing writeStartAndEnd false lets a caller put these fields inside an object it opened
   * itself.
   */
  @Override
  public void serialize(JsonAppStoreData jsonAppStoreData, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(jsonAppStoreData, jsonGenerator, writeStartAndEnd);
  }
}
