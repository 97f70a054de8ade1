/*
 * Converts JsonFetchUserRecommendationsRequestInput to and from a JSON object with flow_token,
 * follows, location and subtask_id. _parse loops over the object's keys and hands each value to
 * parseField, and _serialize writes the same keys back in a fixed order. The follows list is the
 * only structured value: it is read element by element into a new ArrayList and written as a JSON
 * array of numbers.
 */
package com.twitter.model.json.onboarding.ocf.subtasks.input;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonFetchUserRecommendationsRequestInput$$JsonObjectMapper extends JsonMapper<JsonFetchUserRecommendationsRequestInput> {
   public static JsonFetchUserRecommendationsRequestInput _parse(JsonParser parser) throws IOException {
      JsonFetchUserRecommendationsRequestInput instance = new JsonFetchUserRecommendationsRequestInput();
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
            // Skips the whole value of an unknown key that is an object or array. After a follows
            // array the parser already sits on END_ARRAY, so this does nothing there.
            parser.skipChildren();
         }

         return instance;
      }
   }

   public static void _serialize(JsonFetchUserRecommendationsRequestInput object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
      if (writeStartAndEnd) {
         jsonGenerator.writeStartObject();
      }

      jsonGenerator.writeStringField("flow_token", object.flowToken);
      List<Long> lsonList = object.follows;
      // A null list leaves out the follows key entirely, while the string keys around it are
      // written as JSON null.
      if (lsonList != null) {
         jsonGenerator.writeFieldName("follows");
         jsonGenerator.writeStartArray();

         for (Long item : lsonList) {
            jsonGenerator.writeNumber(item);
         }

         jsonGenerator.writeEndArray();
      }

      jsonGenerator.writeStringField("location", object.location);
      jsonGenerator.writeStringField("subtask_id", object.subtaskId);
      if (writeStartAndEnd) {
         jsonGenerator.writeEndObject();
      }

   }

   public static void parseField(JsonFetchUserRecommendationsRequestInput object, String fieldName, JsonParser parser) throws IOException {
      if ("flow_token".equals(fieldName)) {
         object.setFlowToken(parser.getValueAsString(null));
      } else if ("follows".equals(fieldName)) {
         if (parser.getCurrentToken() == JsonToken.START_ARRAY) {
            ArrayList<Long> collection = new ArrayList<>();

            // Each element is read until the closing bracket, and null elements are dropped, so
            // [5, null, 7] becomes the list [5, 7].
            while (parser.nextToken() != JsonToken.END_ARRAY) {
               Long item;
               if (parser.getCurrentToken() == JsonToken.VALUE_NULL) {
                  item = null;
               } else {
                  item = parser.getValueAsLong();
               }

               if (item != null) {
                  collection.add(item);
               }
            }

            object.setFollows(collection);
         } else {
            // Any value that is not an array, such as JSON null, sets follows to null rather than
            // to an empty list.
            object.setFollows(null);
         }
      } else if ("location".equals(fieldName)) {
         // location is assigned directly because setLocation takes an int country code, not the
         // string stored in the JSON.
         object.location = parser.getValueAsString(null);
      } else if ("subtask_id".equals(fieldName)) {
         object.setSubtaskId(parser.getValueAsString(null));
      }

   }

   @Override
   public JsonFetchUserRecommendationsRequestInput parse(JsonParser parser) throws IOException {
      return _parse(parser);
   }

   @Override
   public void serialize(JsonFetchUserRecommendationsRequestInput object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
      _serialize(object, jsonGenerator, writeStartAndEnd);
   }
}
