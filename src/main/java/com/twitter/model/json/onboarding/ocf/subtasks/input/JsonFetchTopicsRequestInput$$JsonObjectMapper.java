/*
 * Converts JsonFetchTopicsRequestInput to and from a flat JSON object with the keys category_id,
 * flow_token, include_categories, keyword and subtask_id. _parse walks the object's keys and
 * routes each through parseField into the model's chained setters, and _serialize writes all five
 * keys back. Unknown keys fall through parseField untouched, and the loop skips any nested value
 * under them.
 */
package com.twitter.model.json.onboarding.ocf.subtasks.input;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonFetchTopicsRequestInput$$JsonObjectMapper extends JsonMapper<JsonFetchTopicsRequestInput> {
   public static JsonFetchTopicsRequestInput _parse(JsonParser parser) throws IOException {
      JsonFetchTopicsRequestInput instance = new JsonFetchTopicsRequestInput();
      if (parser.getCurrentToken() == null) {
         parser.nextToken();
      }

      if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
         // A top-level value that is not an object yields null, not a default instance.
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

   public static void _serialize(JsonFetchTopicsRequestInput object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
      if (writeStartAndEnd) {
         jsonGenerator.writeStartObject();
      }

      // Every key is always written: a null string becomes JSON null instead of being omitted, and
      // include_categories is written even when it is false.
      jsonGenerator.writeStringField("category_id", object.categoryId);
      jsonGenerator.writeStringField("flow_token", object.flowToken);
      jsonGenerator.writeBooleanField("include_categories", object.includeCategories);
      jsonGenerator.writeStringField("keyword", object.keyword);
      jsonGenerator.writeStringField("subtask_id", object.subtaskId);
      if (writeStartAndEnd) {
         jsonGenerator.writeEndObject();
      }

   }

   public static void parseField(JsonFetchTopicsRequestInput object, String fieldName, JsonParser parser) throws IOException {
      if ("category_id".equals(fieldName)) {
         object.setCategoryId(parser.getValueAsString(null));
      } else if ("flow_token".equals(fieldName)) {
         object.setFlowToken(parser.getValueAsString(null));
      } else if ("include_categories".equals(fieldName)) {
         // getValueAsBoolean falls back to false for tokens it cannot read as a boolean, such as
         // JSON null, which matches the field default.
         object.setIncludeCategories(parser.getValueAsBoolean());
      } else if ("keyword".equals(fieldName)) {
         object.setKeyword(parser.getValueAsString(null));
      } else if ("subtask_id".equals(fieldName)) {
         object.setSubtaskId(parser.getValueAsString(null));
      }

   }

   @Override
   public JsonFetchTopicsRequestInput parse(JsonParser parser) throws IOException {
      return _parse(parser);
   }

   @Override
   public void serialize(JsonFetchTopicsRequestInput object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
      _serialize(object, jsonGenerator, writeStartAndEnd);
   }
}
