/*
 * Reads and writes a JsonSwipeableLayout, whose "slides" key can carry inner arrays of strings or
 * inner arrays of component objects, plus a "full_slides" array of ComponentLayout values. _parse
 * moves onto the object, passes each key's value to parseField, and then skips whatever was left
 * unread. parseField sorts each inner "slides" array into the string list or the component list
 * according to what its elements are. _serialize writes full_slides and the string slides inline,
 * and gives componentSlides to the shared union converter under the same "slides" key.
 */
package com.twitter.model.json.unifiedcard.layout;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.Component;
import unnamed.ComponentLayout;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonSwipeableLayout$$JsonObjectMapper extends JsonMapper<JsonSwipeableLayout> {

  /**
   * Static and final, so one converter instance serves every serialize call on this mapper.
   */
  protected static final ComponentSlidesUnionConverter SWIPEABLE_LAYOUT_UNION_CONVERTER = new ComponentSlidesUnionConverter();

  public static JsonSwipeableLayout _parse(JsonParser jp) throws IOException {
    JsonSwipeableLayout instance = new JsonSwipeableLayout();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // A non-object value is skipped and gives null instead of a layout.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // This moves past the value of any key that parseField did not read, so the loop stays on
      // key boundaries.
      jp.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonSwipeableLayout object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }

    // Null entries are left out of the written full_slides array.
    List<ComponentLayout> list = object.fullSlides;
    if (list != null) {
      jgen.writeFieldName("full_slides");
      jgen.writeStartArray();
      for (ComponentLayout _item : list) {
        if (_item != null) {
          LoganSquare.typeConverterFor(ComponentLayout.class).serialize(_item, "lslocalfull_slidesElement", false, jgen);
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
    // This is written after the string slides, through the union converter, using "slides" as the
    // field name.
    List<List<Component>> componentSlides = object.componentSlides;
    if (componentSlides != null) {
      SWIPEABLE_LAYOUT_UNION_CONVERTER.serialize(componentSlides, "slides", true, jgen);
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }

  public static void parseField(JsonSwipeableLayout instance, String fieldName, JsonParser jp) throws IOException {
    if ("full_slides".equals(fieldName)) {
      // A non-array full_slides value sets fullSlides to null; otherwise each element goes to the
      // ComponentLayout converter and null results are dropped.
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ComponentLayout> collection = new ArrayList<ComponentLayout>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          ComponentLayout collection_item = (ComponentLayout) LoganSquare.typeConverterFor(ComponentLayout.class).parse(jp);
          if (collection_item != null) {
            collection.add(collection_item);
          }
        }
        instance.fullSlides = collection;
      } else {
        instance.fullSlides = null;
      }
    } else if ("slides".equals(fieldName)) {
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<List<String>> collection = new ArrayList<List<String>>();
        // A single pass over the outer array fills both the string slides and the component
        // slides.
        ArrayList<List<Component>> componentCollection = new ArrayList<List<Component>>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          List<String> collection_item = null;
          // The component list starts empty for each inner value, and whether it stays empty
          // decides where that inner array goes.
          List<Component> componentItem = new ArrayList<Component>();
          if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
            collection_item = new ArrayList<String>();
            while (jp.nextToken() != JsonToken.END_ARRAY) {
              // The key's other form holds component objects in place of ids: an object is read
              // as a component of componentSlides.
              if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
                Component component = LoganSquare.typeConverterFor(Component.class).parse(jp);
                if (component != null) {
                  componentItem.add(component);
                }
                continue;
              }
              String collection_item_item = jp.getValueAsString(null);
              if (collection_item_item != null) {
                collection_item.add(collection_item_item);
              }
            }
          }
          // An inner array goes to slides only if it held no component objects; if it held any,
          // its components go to componentSlides and its strings are dropped. For example,
          // [["a","b"],[{...},"c"]] gives slides [["a","b"]] and componentSlides [[component]]. An
          // empty [] is kept in slides as an empty list, and an inner value that is not an array
          // is dropped.
          if (collection_item != null && componentItem.isEmpty()) {
            collection.add(collection_item);
          } else if (!componentItem.isEmpty()) {
            componentCollection.add(componentItem);
          }
        }
        instance.slides = collection;
        // componentSlides stays null when no component object was seen, which lets createBuilder
        // fall back to fullSlides. A non-array "slides" value does not change componentSlides.
        instance.componentSlides = componentCollection.isEmpty() ? null : componentCollection;
      } else {
        instance.slides = null;
      }
    } else if ("slides".equals(fieldName)) {
      instance.componentSlides = SWIPEABLE_LAYOUT_UNION_CONVERTER.parse(jp);
    }
  }

  /**
   * Passes straight to _parse.
   */
  @Override
  public JsonSwipeableLayout parse(JsonParser jp) throws IOException {
    return _parse(jp);
  }

  @Override
  public void serialize(JsonSwipeableLayout object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jgen, writeStartAndEnd);
  }
}
