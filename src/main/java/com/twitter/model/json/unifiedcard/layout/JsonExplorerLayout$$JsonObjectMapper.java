/*
 * Reads and writes a JsonExplorerLayout as a JSON object with two nested-array keys: "components"
 * holds arrays of Component objects and "slides" holds arrays of strings. _parse moves the parser
 * onto the object, passes each key's value to parseField, and then skips whatever parseField left
 * unread. _serialize writes the two keys back and leaves out any list that is null. The instance
 * methods parse and serialize hand straight off to these static methods.
 */
package com.twitter.model.json.unifiedcard.layout;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.Component;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonExplorerLayout$$JsonObjectMapper extends JsonMapper<JsonExplorerLayout> {

  public static JsonExplorerLayout _parse(JsonParser jp) throws IOException {
    JsonExplorerLayout instance = new JsonExplorerLayout();
    // A fresh parser has no current token yet, so advancing once puts it on the first token before
    // the START_OBJECT check.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // A value that is not an object, such as a JSON null or an array, is skipped and gives null
    // rather than an empty layout.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    // Each pass starts on a key; the inner nextToken moves onto that key's value before parseField
    // reads it.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // After parseField has read an array it sits on END_ARRAY, so this does nothing; for an
      // unhandled key's object or array it moves past the value so the next pass lands on the
      // following key.
      jp.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonExplorerLayout object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }

    // Null inner lists and null components are not written, so a list holding [c1, null] and then
    // null comes out as [[c1]].
    List<List<Component>> list = object.components;
    if (list != null) {
      jgen.writeFieldName("components");
      jgen.writeStartArray();
      for (List<Component> _item : list) {
        if (_item != null) {
          jgen.writeStartArray();
          for (Component _subitem : _item) {
            if (_subitem != null) {
              LoganSquare.typeConverterFor(Component.class).serialize(_subitem, "lslocallslocalcomponentsElementElement", false, jgen);
          	}
          }
          jgen.writeEndArray();
        }
      }
      jgen.writeEndArray();
    }

    List<List<String>> list2 = object.slides;
    if (list2 != null) {
      jgen.writeFieldName("slides");
      jgen.writeStartArray();
      for (List<String> _item2 : list2) {
        if (_item2 != null) {
          jgen.writeStartArray();
          for (String _subitem2 : _item2) {
            jgen.writeString(_subitem2);
          }
          jgen.writeEndArray();
        }
      }
      jgen.writeEndArray();
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }

  /**
   * Only "components" and "slides" are handled; other keys are left for _parse to skip. For either
   * key, a value that is not an array sets the field to null.
   */
  public static void parseField(JsonExplorerLayout instance, String fieldName, JsonParser jp) throws IOException {
    if ("components".equals(fieldName)) {
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<List<Component>> collection1 = new ArrayList<List<Component>>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          List<Component> collection2 = null;
          // An inner value that is not an array leaves collection2 null and is dropped, so [[c1],
          // 5, []] gives two inner lists, the second one empty.
          if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
            collection2 = new ArrayList<Component>();
            while (jp.nextToken() != JsonToken.END_ARRAY) {
              // Each element goes to the Component converter, and a null result is left out of the
              // inner list.
              Component collection2_item = LoganSquare.typeConverterFor(Component.class).parse(jp);
              if (collection2_item != null) {
                collection2.add(collection2_item);
              }
            }
          }
          if (collection2 != null) {
            collection1.add(collection2);
          }
        }
        instance.components = collection1;
      } else {
        instance.components = null;
      }
    } else if ("slides".equals(fieldName)) {
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<List<String>> collection = new ArrayList<List<String>>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          List<String> collection_item = null;
          if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
            collection_item = new ArrayList<String>();
            while (jp.nextToken() != JsonToken.END_ARRAY) {
              // Numbers and booleans come back as their text, while a JSON null gives null and is
              // not added.
              String collection_item_item = jp.getValueAsString(null);
              if (collection_item_item != null) {
                collection_item.add(collection_item_item);
              }
            }
          }
          if (collection_item != null) {
            collection.add(collection_item);
          }
        }
        instance.slides = collection;
      } else {
        instance.slides = null;
      }
    }
  }

  /**
   * Same as _parse; the instance form is what the JsonMapper type calls.
   */
  @Override
  public JsonExplorerLayout parse(JsonParser jp) throws IOException {
    return _parse(jp);
  }

  @Override
  public void serialize(JsonExplorerLayout object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jgen, writeStartAndEnd);
  }
}
