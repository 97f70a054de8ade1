/*
 * Converts JsonFollowedUsers to and from a JSON object whose one key, followedUserIds, holds an
 * array of user ids. _parse moves to the object start, then hands each key's value to parseField,
 * and _serialize writes the array only when the list exists. The key keeps the field's camel case,
 * unlike the underscore keys of the neighbouring mappers.
 */
package com.twitter.model.json.onboarding.ocf.subtasks.input;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonFollowedUsers$$JsonObjectMapper extends JsonMapper<JsonFollowedUsers> {
   public static JsonFollowedUsers _parse(JsonParser parser) throws IOException {
      JsonFollowedUsers instance = new JsonFollowedUsers();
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
            // After an array the parser rests on END_ARRAY and this does nothing; it matters only
            // for nested values under other keys.
            parser.skipChildren();
         }

         return instance;
      }
   }

   public static void _serialize(JsonFollowedUsers object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
      if (writeStartAndEnd) {
         jsonGenerator.writeStartObject();
      }

      List<Long> lsonList = object.followedUserIds;
      if (lsonList != null) {
         // When followedUserIds is null the key is left out, so parsing that output leaves the
         // field null.
         jsonGenerator.writeFieldName("followedUserIds");
         jsonGenerator.writeStartArray();

         for (Long item : lsonList) {
            jsonGenerator.writeNumber(item);
         }

         jsonGenerator.writeEndArray();
      }

      if (writeStartAndEnd) {
         jsonGenerator.writeEndObject();
      }

   }

   public static void parseField(JsonFollowedUsers object, String fieldName, JsonParser parser) throws IOException {
      if ("followedUserIds".equals(fieldName)) {
         if (parser.getCurrentToken() == JsonToken.START_ARRAY) {
            ArrayList<Long> collection = new ArrayList<>();

            // Reads up to the closing bracket, dropping JSON null elements, so [10, null, 20]
            // yields [10, 20].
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

            object.followedUserIds = collection;
         } else {
            // A value that is not an array, including JSON null, sets the list to null instead of
            // an empty list.
            object.followedUserIds = null;
         }
      }

   }

   @Override
   public JsonFollowedUsers parse(JsonParser parser) throws IOException {
      return _parse(parser);
   }

   @Override
   public void serialize(JsonFollowedUsers object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
      _serialize(object, jsonGenerator, writeStartAndEnd);
   }
}
