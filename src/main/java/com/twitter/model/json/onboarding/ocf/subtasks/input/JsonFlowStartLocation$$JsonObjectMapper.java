/*
 * Reads and writes JsonFlowStartLocation as a JSON object holding a single location string. _parse
 * advances to the first token if the parser has not started and returns null for anything that is
 * not an object. Otherwise it passes each key to parseField, which acts only on location.
 */
package com.twitter.model.json.onboarding.ocf.subtasks.input;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonFlowStartLocation$$JsonObjectMapper extends JsonMapper<JsonFlowStartLocation> {
   public static JsonFlowStartLocation _parse(JsonParser parser) throws IOException {
      JsonFlowStartLocation instance = new JsonFlowStartLocation();
      if (parser.getCurrentToken() == null) {
         parser.nextToken();
      }

      if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
         parser.skipChildren();
         return null;
      } else {
         while (parser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = parser.getCurrentName();
            parser.nextToken();
            parseField(instance, fieldName, parser);
            // Skips any object or array under a key other than location, so extra nested data does
            // not end the loop early.
            parser.skipChildren();
         }

         return instance;
      }
   }

   public static void _serialize(JsonFlowStartLocation object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
      if (writeStartAndEnd) {
         jsonGenerator.writeStartObject();
      }

      // A null location is still written, as JSON null.
      jsonGenerator.writeStringField("location", object.location);
      if (writeStartAndEnd) {
         jsonGenerator.writeEndObject();
      }

   }

   public static void parseField(JsonFlowStartLocation object, String fieldName, JsonParser parser) throws IOException {
      if ("location".equals(fieldName)) {
         // Goes through setLocation, so a JSON null gives a null location.
         object.setLocation(parser.getValueAsString(null));
      }

   }

   @Override
   public JsonFlowStartLocation parse(JsonParser parser) throws IOException {
      return _parse(parser);
   }

   @Override
   public void serialize(JsonFlowStartLocation object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
      _serialize(object, jsonGenerator, writeStartAndEnd);
   }
}
