/*
 * Reads and writes JsonPrediction: a candidates array, a context map of strings, a control
 * measurement URL and a rewrite_with_winner flag. The LoganSquare type converter for
 * TrafficCandidate handles each candidate element, so this mapper does not build JsonCandidate
 * objects itself. _parse loops over the object's fields, hands each one to parseField and skips
 * any nested value left unconsumed. _serialize writes the fields back, and the overrides forward
 * to these static methods.
 */
package com.twitter.model.json.traffic;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.TrafficCandidate;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonPrediction$$JsonObjectMapper extends JsonMapper<JsonPrediction> {

  public static JsonPrediction _parse(JsonParser jsonParser) throws IOException {
    JsonPrediction instance = new JsonPrediction();
    if (jsonParser.currentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped and yields null.
    if (jsonParser.currentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.currentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonPrediction object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null candidate elements are dropped on write, and a null list leaves the key out entirely.
    java.util.List<TrafficCandidate> lslocalcandidates = object.candidates;
    if (lslocalcandidates != null) {
      jsonGenerator.writeFieldName("candidates");
      jsonGenerator.writeStartArray();
      for (TrafficCandidate lslocalcandidatesElement : lslocalcandidates) {
        if (lslocalcandidatesElement != null) {
          LoganSquare.typeConverterFor(TrafficCandidate.class).serialize(lslocalcandidatesElement, "lslocalcandidatesElement", false, jsonGenerator);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Context entries with null values are kept and written as JSON null.
    java.util.Map<String, String> lslocalcontext = object.context;
    if (lslocalcontext != null) {
      jsonGenerator.writeFieldName("context");
      jsonGenerator.writeStartObject();
      for (java.util.Map.Entry<String, String> entry : lslocalcontext.entrySet()) {
        jsonGenerator.writeFieldName(entry.getKey().toString());
        if (entry.getValue() == null) {
          jsonGenerator.writeNull();
        } else {
          jsonGenerator.writeString(entry.getValue());
        }
      }
      jsonGenerator.writeEndObject();
    }
    // control_measurement_url and rewrite_with_winner are always written. The flag is a primitive,
    // so an unset flag appears as false.
    jsonGenerator.writeStringField("control_measurement_url", object.controlMeasurementUrl);
    jsonGenerator.writeBooleanField("rewrite_with_winner", object.rewriteWithWinner);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  public static void parseField(JsonPrediction instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("candidates".equals(fieldName)) {
      // Elements the converter returns as null are skipped, so [c1, null, c2] becomes a list of
      // two.
      if (jsonParser.currentToken() == JsonToken.START_ARRAY) {
        List<TrafficCandidate> lslocalcandidates = new ArrayList<TrafficCandidate>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          TrafficCandidate lslocalcandidatesElement = (TrafficCandidate) LoganSquare.typeConverterFor(TrafficCandidate.class).parse(jsonParser);
          if (lslocalcandidatesElement != null) {
            lslocalcandidates.add(lslocalcandidatesElement);
          }
        }
        instance.candidates = lslocalcandidates;
      } else {
        instance.candidates = null;
      }
    } else if ("context".equals(fieldName)) {
      // A context value that is not an object, including JSON null, sets context to null.
      if (jsonParser.currentToken() == JsonToken.START_OBJECT) {
        Map<String, String> lslocalcontext = new HashMap<String, String>();
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
          String key = jsonParser.getText();
          jsonParser.nextToken();
          if (jsonParser.currentToken() == JsonToken.VALUE_NULL) {
            lslocalcontext.put(key, null);
          } else {
            // Scalar values are stored as text, so 2 becomes "2".
            lslocalcontext.put(key, jsonParser.getValueAsString(null));
          }
        }
        instance.context = lslocalcontext;
      } else {
        instance.context = null;
      }
    } else if ("control_measurement_url".equals(fieldName)) {
      instance.controlMeasurementUrl = jsonParser.getValueAsString(null);
    } else if ("rewrite_with_winner".equals(fieldName)) {
      // getValueAsBoolean gives true for JSON true, for a nonzero integer and for the string
      // "true". It gives false for JSON false or null.
      instance.rewriteWithWinner = jsonParser.getValueAsBoolean();
    }
  }

  @Override
  public JsonPrediction parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonPrediction object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }
}
