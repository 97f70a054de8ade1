/*
 * Reads and writes a JsonUnifiedCard with Jackson streaming calls, in the form LoganSquare expects
 * from a JsonMapper. _parse walks the object's fields one at a time and hands each name and value
 * to parseField. parseField fills the card's own fields and passes every other name on to the
 * BaseJsonUnifiedCard mapper. _serialize writes the card's non-null fields first, then has the
 * base mapper add its fields inside the same object. The three static converters are shared by all
 * calls, and each handles one JSON name in both directions.
 */
package com.twitter.model.json.unifiedcard;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AbstractBuilderProvider;
import unnamed.ActionEntity;
import unnamed.Component;
import unnamed.ComponentConverter;
import unnamed.Layout;
import unnamed.LayoutConverter;
import unnamed.ObjectMapParser;
import unnamed.SafePair;
import unnamed.SerializableBase;
import unnamed.TwitterUser;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonUnifiedCard$$JsonObjectMapper extends JsonMapper<JsonUnifiedCard> {
  /**
   * Created once per class and reused by every parse and serialize call, so they must not keep
   * state between cards.
   */
  protected static final ComponentConverter JSON_COMPONENTS_TYPE_CONVERTER = new ComponentConverter();

  protected static final ObjectMapParser JSON_DESTINATIONS_TYPE_CONVERTER = new ObjectMapParser();

  protected static final LayoutConverter JSON_LAYOUTS_TYPE_CONVERTER = new LayoutConverter();

  public static JsonUnifiedCard _parse(JsonParser jsonParser) throws IOException {
    JsonUnifiedCard instance = new JsonUnifiedCard();
    // A fresh parser has no current token yet, so it is stepped once; a nested call already sits
    // on the value's first token and is left alone.
    if (jsonParser.currentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as JSON null or an array, is skipped as a whole and
    // gives null rather than an empty card.
    if (jsonParser.currentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.currentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If a handler left the parser on the start of an object or array it did not read, this
      // jumps to the matching end so the loop's next token is a field name. When the handler
      // already consumed the value, the current token is not a start token and nothing is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * With writeStartAndEnd false, only the fields are written into an object the caller has opened;
   * this is how the base mapper is called below.
   */
  public static void _serialize(JsonUnifiedCard object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    Map<String, List<JsonAppStoreData>> lslocalappStoreData = object.appStoreData;
    if (lslocalappStoreData != null) {
      jsonGenerator.writeFieldName("app_store_data");
      jsonGenerator.writeStartObject();
      for (Map.Entry<String, List<JsonAppStoreData>> entry : lslocalappStoreData.entrySet()) {
        jsonGenerator.writeFieldName(entry.getKey().toString());
        // A null list is written as JSON null so its key survives. Null items inside a list are
        // dropped, so a list holding [a, null] comes back as [a] after a round trip.
        if (entry.getValue() == null) {
          jsonGenerator.writeNull();
        } else {
          List<JsonAppStoreData> lslocalValue = entry.getValue();
          if (lslocalValue != null) {
            jsonGenerator.writeStartArray();
            for (JsonAppStoreData _item : lslocalValue) {
              if (_item != null) {
                JsonAppStoreData$$JsonObjectMapper._serialize(_item, jsonGenerator, true);
              }
            }
            jsonGenerator.writeEndArray();
          }
        }
      }
      jsonGenerator.writeEndObject();
    }

    Map<String, AbstractBuilderProvider<? extends Component>> lslocalcomponentObjects = object.componentObjects;
    if (lslocalcomponentObjects != null) {
      // The converter is given the JSON name and true, so it writes the field name itself.
      JSON_COMPONENTS_TYPE_CONVERTER.serialize(lslocalcomponentObjects, "component_objects", true, jsonGenerator);
    }

    List<String> lslocalcomponentKeys = object.componentKeys;
    if (lslocalcomponentKeys != null) {
      jsonGenerator.writeFieldName("components");
      jsonGenerator.writeStartArray();
      // A null element is written as JSON null, and parseField drops it when reading back.
      for (String element : lslocalcomponentKeys) {
        jsonGenerator.writeString(element);
      }
      jsonGenerator.writeEndArray();
    }

    Map<String, AbstractBuilderProvider<? extends SerializableBase>> lsdestinations = object.destinations;
    if (lsdestinations != null) {
      JSON_DESTINATIONS_TYPE_CONVERTER.serialize(lsdestinations, "destination_objects", true, jsonGenerator);
    }

    SafePair<String, AbstractBuilderProvider<? extends Layout>> lslayout = object.layout;
    if (lslayout != null) {
      JSON_LAYOUTS_TYPE_CONVERTER.serialize(lslayout, "layout", true, jsonGenerator);
    }

    Map<String, ActionEntity> lslocalmedia_entities = object.mediaEntities;
    if (lslocalmedia_entities != null) {
      jsonGenerator.writeFieldName("media_entities");
      jsonGenerator.writeStartObject();
      for (Map.Entry<String, ActionEntity> entry : lslocalmedia_entities.entrySet()) {
        jsonGenerator.writeFieldName(entry.getKey().toString());
        if (entry.getValue() == null) {
          jsonGenerator.writeNull();
        } else if (entry.getValue() != null) {
          // The key has already been written as the field name, so false tells the converter not
          // to write one; the name passed is then unused.
          LoganSquare.typeConverterFor(ActionEntity.class).serialize(entry.getValue(), "lslocalmedia_entitiesElement", false, jsonGenerator);
        }
      }
      jsonGenerator.writeEndObject();
    }

    Map<String, TwitterUser> lslocalusers = object.users;
    if (lslocalusers != null) {
      jsonGenerator.writeFieldName("users");
      jsonGenerator.writeStartObject();
      for (Map.Entry<String, TwitterUser> entry : lslocalusers.entrySet()) {
        jsonGenerator.writeFieldName(entry.getKey().toString());
        if (entry.getValue() == null) {
          jsonGenerator.writeNull();
        } else if (entry.getValue() != null) {
          LoganSquare.typeConverterFor(TwitterUser.class).serialize(entry.getValue(), "lslocalusersElement", false, jsonGenerator);
        }
      }
      jsonGenerator.writeEndObject();
    }

    // Base fields go after the card's own fields but before the closing brace, so the object is
    // closed only after this call.
    BaseJsonUnifiedCard$$JsonObjectMapper._serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  /**
   * Called with the parser on the first token of the field's value. For app_store_data,
   * components, media_entities and users, a value of the wrong kind, such as a string, sets the
   * field to null and replaces its default empty value.
   */
  public static void parseField(JsonUnifiedCard instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("app_store_data".equals(fieldName)) {
      if (jsonParser.currentToken() == JsonToken.START_OBJECT) {
        HashMap<String, List<JsonAppStoreData>> mapValue = new HashMap<String, List<JsonAppStoreData>>();
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
          String lslocalkey = jsonParser.currentName();
          jsonParser.nextToken();
          if (jsonParser.currentToken() == JsonToken.VALUE_NULL) {
            mapValue.put(lslocalkey, null);
          } else if (jsonParser.currentToken() == JsonToken.START_ARRAY) {
            ArrayList<JsonAppStoreData> arrayList = new ArrayList<JsonAppStoreData>();
            // Each element goes through the JsonAppStoreData mapper. Elements that give null, such
            // as a number, are left out, so {"k":[{...},5]} maps k to a list of one.
            while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
              JsonAppStoreData parsed = JsonAppStoreData$$JsonObjectMapper._parse(jsonParser);
              if (parsed != null) {
                arrayList.add(parsed);
              }
            }
            mapValue.put(lslocalkey, arrayList);
          } else {
            mapValue.put(lslocalkey, null);
          }
        }
        instance.appStoreData = mapValue;
      } else {
        instance.appStoreData = null;
      }
    } else if ("component_objects".equals(fieldName)) {
      instance.componentObjects = JSON_COMPONENTS_TYPE_CONVERTER.parse(jsonParser);
    } else if ("components".equals(fieldName)) {
      if (jsonParser.currentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // getValueAsString returns its default for JSON null, so null entries are left out,
          // while numbers and booleans are kept as their text.
          String value = jsonParser.getValueAsString(null);
          if (value != null) {
            collection.add(value);
          }
        }
        instance.componentKeys = collection;
      } else {
        instance.componentKeys = null;
      }
    } else if ("destination_objects".equals(fieldName)) {
      instance.destinations = JSON_DESTINATIONS_TYPE_CONVERTER.parse(jsonParser);
    } else if ("layout".equals(fieldName)) {
      instance.layout = JSON_LAYOUTS_TYPE_CONVERTER.parse(jsonParser);
    } else if ("media_entities".equals(fieldName)) {
      if (jsonParser.currentToken() == JsonToken.START_OBJECT) {
        HashMap<String, ActionEntity> mapValue = new HashMap<String, ActionEntity>();
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
          String lslocalkey = jsonParser.currentName();
          jsonParser.nextToken();
          if (jsonParser.currentToken() == JsonToken.VALUE_NULL) {
            mapValue.put(lslocalkey, null);
          } else {
            // Any non-null value is handed to the converter registered for ActionEntity, which
            // reads it to its end.
            ActionEntity mapValue2 = LoganSquare.typeConverterFor(ActionEntity.class).parse(jsonParser);
            mapValue.put(lslocalkey, mapValue2);
          }
        }
        instance.mediaEntities = mapValue;
      } else {
        instance.mediaEntities = null;
      }
    } else if ("users".equals(fieldName)) {
      if (jsonParser.currentToken() == JsonToken.START_OBJECT) {
        HashMap<String, TwitterUser> mapValue = new HashMap<String, TwitterUser>();
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
          String lslocalkey = jsonParser.currentName();
          jsonParser.nextToken();
          if (jsonParser.currentToken() == JsonToken.VALUE_NULL) {
            mapValue.put(lslocalkey, null);
          } else {
            TwitterUser mapValue2 = LoganSquare.typeConverterFor(TwitterUser.class).parse(jsonParser);
            mapValue.put(lslocalkey, mapValue2);
          }
        }
        instance.users = mapValue;
      } else {
        instance.users = null;
      }
    } else {
      // Names not handled here, whether base fields or unknown names, go to the base mapper, which
      // sees the same parser position.
      BaseJsonUnifiedCard$$JsonObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public JsonUnifiedCard parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonUnifiedCard object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }
}
