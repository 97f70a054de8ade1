/*
 * Reads and writes a JsonVerticalStackLayout, a JSON object whose only handled key, "components",
 * is parsed and written by a ListOfComponentUnionConverter. _parse moves onto the object, passes
 * each key's value to parseField, and skips whatever is left unread, so unknown keys are ignored.
 */
package com.twitter.model.json.unifiedcard.layout;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;
import java.util.List;

import unnamed.Component;
import unnamed.ListOfComponentUnionConverter;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonVerticalStackLayout$$JsonObjectMapper extends JsonMapper<JsonVerticalStackLayout> {

  /**
   * Static and final, so one converter instance serves all parsing and serializing done by this
   * mapper.
   */
  protected static final ListOfComponentUnionConverter LIST_OF_COMPONENT_UNION_CONVERTER = new ListOfComponentUnionConverter();

  public static JsonVerticalStackLayout _parse(JsonParser jp) throws IOException {
    JsonVerticalStackLayout instance = new JsonVerticalStackLayout();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // A value that is not an object is skipped and gives null.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      jp.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonVerticalStackLayout object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    List<Component> components = object.components;
    // A null list is left out, so the "components" key is absent from the output.
    if (components != null) {
      LIST_OF_COMPONENT_UNION_CONVERTER.serialize(components, "components", true, jgen);
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }

  public static void parseField(JsonVerticalStackLayout instance, String fieldName, JsonParser jp) throws IOException {
    // The converter reads the whole value, and its result, including any null, replaces
    // components.
    if ("components".equals(fieldName)) {
      instance.components = LIST_OF_COMPONENT_UNION_CONVERTER.parse(jp);
    }
  }

  @Override
  public JsonVerticalStackLayout parse(JsonParser jp) throws IOException {
    return _parse(jp);
  }

  @Override
  public void serialize(JsonVerticalStackLayout object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jgen, writeStartAndEnd);
  }
}
