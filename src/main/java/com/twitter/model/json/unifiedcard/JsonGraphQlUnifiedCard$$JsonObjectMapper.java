/*
 * Reads and writes JsonGraphQlUnifiedCard, adding the layout field on top of the shared card
 * fields that BaseJsonUnifiedCard's mapper handles. Parsing checks each name for layout first and
 * passes every other name to the base parseField. That way display_options, experiment_signals and
 * type or card_type fill the inherited fields. Serializing writes layout, then has the base mapper
 * add its fields to the same object.
 */
package com.twitter.model.json.unifiedcard;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import unnamed.UnifiedCardLayout;
import unnamed.UnifiedCardLayoutConverter;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonGraphQlUnifiedCard$$JsonObjectMapper extends JsonMapper<JsonGraphQlUnifiedCard> {
  /**
   * One converter instance reads and writes layout in both directions.
   */
  protected static final UnifiedCardLayoutConverter UNIFIED_CARD_LAYOUT_TYPE_CONVERTER = new UnifiedCardLayoutConverter();

  public static JsonGraphQlUnifiedCard _parse(JsonParser jsonReader) throws IOException {
    JsonGraphQlUnifiedCard jsonGraphQlUnifiedCard = new JsonGraphQlUnifiedCard();
    if (jsonReader.getCurrentToken() == null) {
      jsonReader.nextToken();
    }
    if (jsonReader.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonReader.skipChildren();
      // A value that is not an object, JSON null included, yields null instead of a card.
      return null;
    }
    while (jsonReader.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonReader.getCurrentName();
      jsonReader.nextToken();
      parseField(jsonGraphQlUnifiedCard, fieldName, jsonReader);
      // Skips any nested value the field handlers left unread, so the next iteration sees a field
      // name.
      jsonReader.skipChildren();
    }
    return jsonGraphQlUnifiedCard;
  }

  public static void _serialize(JsonGraphQlUnifiedCard jsonGraphQlUnifiedCard, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    UnifiedCardLayout unifiedCardLayout = jsonGraphQlUnifiedCard.layout;
    if (unifiedCardLayout != null) {
      UNIFIED_CARD_LAYOUT_TYPE_CONVERTER.serialize(unifiedCardLayout, "layout", true, jsonGenerator);
    }
    // Passing false stops the base mapper from opening and closing a second object. The output is
    // one flat object, for example {"layout":..., "display_options":..., "type":...}.
    BaseJsonUnifiedCard$$JsonObjectMapper._serialize(jsonGraphQlUnifiedCard, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  public static void parseField(JsonGraphQlUnifiedCard jsonGraphQlUnifiedCard, String str, JsonParser jsonReader) throws IOException {
    if ("layout".equals(str)) {
      jsonGraphQlUnifiedCard.layout = UNIFIED_CARD_LAYOUT_TYPE_CONVERTER.parse(jsonReader);
    } else {
      BaseJsonUnifiedCard$$JsonObjectMapper.parseField(jsonGraphQlUnifiedCard, str, jsonReader);
    }
  }

  @Override
  public JsonGraphQlUnifiedCard parse(JsonParser jsonReader) throws IOException {
    return _parse(jsonReader);
  }

  @Override
  public void serialize(JsonGraphQlUnifiedCard jsonGraphQlUnifiedCard, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(jsonGraphQlUnifiedCard, jsonGenerator, writeStartAndEnd);
  }
}
