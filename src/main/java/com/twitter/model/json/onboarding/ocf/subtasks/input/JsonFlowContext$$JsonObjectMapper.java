/*
 * Converts JsonFlowContext to and from JSON, covering a string-to-string map under debug_overrides
 * and two nested objects, referrer_context and start_location. _parse loops over the outer object
 * and routes each key through parseField. The map is read inline, while the nested objects go to
 * their own mappers' _parse and _serialize. On output, each of the three keys is written only when
 * its field is non-null.
 */
package com.twitter.model.json.onboarding.ocf.subtasks.input;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonFlowContext$$JsonObjectMapper extends JsonMapper<JsonFlowContext> {
   public static JsonFlowContext _parse(JsonParser parser) throws IOException {
      JsonFlowContext instance = new JsonFlowContext();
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
            parser.skipChildren();
         }

         return instance;
      }
   }

   public static void _serialize(JsonFlowContext object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
      if (writeStartAndEnd) {
         jsonGenerator.writeStartObject();
      }

      Map<String, String> lmapList = object.debugOverrides;
      if (lmapList != null) {
         jsonGenerator.writeFieldName("debug_overrides");
         jsonGenerator.writeStartObject();

         for (Map.Entry<String, String> element : lmapList.entrySet()) {
            // Each entry becomes a key inside the debug_overrides object, and a null value is
            // written as JSON null so the entry survives a round trip.
            jsonGenerator.writeFieldName(element.getKey().toString());
            if (element.getValue() == null) {
               jsonGenerator.writeNull();
            } else {
               jsonGenerator.writeString(element.getValue());
            }
         }

         jsonGenerator.writeEndObject();
      }

      if (object.referrerContext != null) {
         jsonGenerator.writeFieldName("referrer_context");
         // Passing true makes the nested mapper open and close its own object after the field name
         // just written.
         JsonReferrerContext$$JsonObjectMapper._serialize(object.referrerContext, jsonGenerator, true);
      }

      if (object.startLocation != null) {
         jsonGenerator.writeFieldName("start_location");
         JsonFlowStartLocation$$JsonObjectMapper._serialize(object.startLocation, jsonGenerator, true);
      }

      if (writeStartAndEnd) {
         jsonGenerator.writeEndObject();
      }

   }

   public static void parseField(JsonFlowContext object, String fieldName, JsonParser parser) throws IOException {
      if ("debug_overrides".equals(fieldName)) {
         if (parser.getCurrentToken() == JsonToken.START_OBJECT) {
            HashMap<String, String> hashMap = new HashMap<>();

            while (parser.nextToken() != JsonToken.END_OBJECT) {
               // Here the token is the key name, and the next call moves to its value. For
               // {"a":"x","b":null} the map ends as a=x, b=null, keeping the null entry.
               String key = parser.getText();
               parser.nextToken();
               if (parser.getCurrentToken() == JsonToken.VALUE_NULL) {
                  hashMap.put(key, null);
               } else {
                  hashMap.put(key, parser.getValueAsString(null));
               }
            }

            object.debugOverrides = hashMap;
         } else {
            // A value that is not an object, such as JSON null, leaves debugOverrides null, not an
            // empty map.
            object.debugOverrides = null;
         }
      } else if ("referrer_context".equals(fieldName)) {
         // The nested _parse returns null when the value is not an object, so referrerContext can
         // be null after parsing.
         object.referrerContext = JsonReferrerContext$$JsonObjectMapper._parse(parser);
      } else if ("start_location".equals(fieldName)) {
         object.startLocation = JsonFlowStartLocation$$JsonObjectMapper._parse(parser);
      }

   }

   @Override
   public JsonFlowContext parse(JsonParser parser) throws IOException {
      return _parse(parser);
   }

   @Override
   public void serialize(JsonFlowContext object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
      _serialize(object, jsonGenerator, writeStartAndEnd);
   }
}
