package com.twitter.model.json.unifiedcard.layout;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;
import java.util.List;

import unnamed.Component;
import unnamed.JsonGenerator;
import unnamed.JsonReader2;
import unnamed.JsonToken;
import unnamed.ListOfComponentUnionConverter;

public final class JsonVerticalStackLayout$$JsonObjectMapper extends JsonMapper<JsonVerticalStackLayout> {

  /**
   * A single converter instance is reused for every parse and serialize call.
   */
  protected static final ListOfComponentUnionConverter LIST_OF_COMPONENT_UNION_CONVERTER = new ListOfComponentUnionConverter();

  /**
   * Returns null when the input is not a JSON object. Otherwise each field is passed to parseField
   * until END_OBJECT.
   */
  public static JsonVerticalStackLayout _parse(JsonReader2 jp) throws IOException {
    JsonVerticalStackLayout instance = new JsonVerticalStackLayout();
    if (jp.g() == null) {
      jp.T();
    }
    if (jp.g() != JsonToken.START_OBJECT) {
      jp.U();
      return null;
    }
    while (jp.T() != JsonToken.END_OBJECT) {
      String fieldName = jp.f();
      jp.T();
      parseField(instance, fieldName, jp);
      jp.U();
    }
    return instance;
  }

  public static void _serialize(JsonVerticalStackLayout object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.c0();
    }
    List<Component> components = object.components;
    if (components != null) {
      // The converter gets the key components and writes the whole field. A null list writes
      // nothing.
      LIST_OF_COMPONENT_UNION_CONVERTER.serialize(components, "components", true, jgen);
    }
    if (writeStartAndEnd) {
      jgen.o();
    }
  }

  public static void parseField(JsonVerticalStackLayout instance, String fieldName, JsonReader2 jp) throws IOException {
    // Every other key is ignored, so an object without components leaves the field null.
    if ("components".equals(fieldName)) {
      instance.components = LIST_OF_COMPONENT_UNION_CONVERTER.parse(jp);
    }
  }

  @Override
  public JsonVerticalStackLayout parse(JsonReader2 jp) throws IOException {
    return _parse(jp);
  }

  @Override
  public void serialize(JsonVerticalStackLayout object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jgen, writeStartAndEnd);
  }
}
