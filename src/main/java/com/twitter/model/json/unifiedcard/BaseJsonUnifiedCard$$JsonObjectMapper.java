/*
 * Writes and reads the JSON fields that every unified card shares, so that subclass mappers can
 * reuse them. It has no parse entry point of its own. A subclass mapper, such as the GraphQL
 * card's, passes each field name it does not match to parseField. It calls _serialize with
 * writeStartAndEnd false, so these fields go inside the object that mapper has already opened.
 */
package com.twitter.model.json.unifiedcard;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.Map;

import unnamed.DisplayOptions;
import unnamed.MapJsonParser;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;

public final class BaseJsonUnifiedCard$$JsonObjectMapper {
  /**
   * One shared converter instance handles experiment_signals in both directions.
   */
  protected static final MapJsonParser JSON_EXPERIMENT_SIGNALS_TYPE_CONVERTER = new MapJsonParser();

  public static void _serialize(BaseJsonUnifiedCard baseJsonUnifiedCard, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (baseJsonUnifiedCard.displayOptions != null) {
      LoganSquare.typeConverterFor(DisplayOptions.class).serialize(baseJsonUnifiedCard.displayOptions, "display_options", true, jsonGenerator);
    }

    Map<String, Object> map = baseJsonUnifiedCard.experimentSignals;
    if (map != null) {
      JSON_EXPERIMENT_SIGNALS_TYPE_CONVERTER.serialize(map, "experiment_signals", true, jsonGenerator);
    }
    // Written under "type" and without a null check, even though parsing also accepts "card_type".
    jsonGenerator.writeStringField("type", baseJsonUnifiedCard.cardType);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  public static void parseField(BaseJsonUnifiedCard baseJsonUnifiedCard, String str, JsonParser jsonReader) throws IOException {
    if ("display_options".equals(str)) {
      baseJsonUnifiedCard.displayOptions = (DisplayOptions) LoganSquare.typeConverterFor(DisplayOptions.class).parse(jsonReader);
    } else if ("experiment_signals".equals(str)) {
      baseJsonUnifiedCard.experimentSignals = JSON_EXPERIMENT_SIGNALS_TYPE_CONVERTER.parse(jsonReader);
    } else if ("type".equals(str) || "card_type".equals(str)) {
      baseJsonUnifiedCard.cardType = jsonReader.getValueAsString(null);
    }
  }
}
