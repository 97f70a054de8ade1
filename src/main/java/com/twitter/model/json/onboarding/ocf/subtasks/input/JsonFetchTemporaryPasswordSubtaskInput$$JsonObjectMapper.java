/*
 * Reads and writes the JSON form of JsonFetchTemporaryPasswordSubtaskInput. The password goes
 * under the key "password", and every other key is handed to the JsonDefaultSubtaskInput mapper,
 * so the superclass fields sit in the same flat object. _parse loops over the object's keys and
 * sends each one to parseField. _serialize writes the password and then the superclass fields.
 */
package com.twitter.model.json.onboarding.ocf.subtasks.input;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonFetchTemporaryPasswordSubtaskInput$$JsonObjectMapper extends JsonMapper<JsonFetchTemporaryPasswordSubtaskInput> {
   public static JsonFetchTemporaryPasswordSubtaskInput _parse(JsonParser parser) throws IOException {
      JsonFetchTemporaryPasswordSubtaskInput instance = new JsonFetchTemporaryPasswordSubtaskInput();
      if (parser.getCurrentToken() == null) {
         parser.nextToken();
      }
      if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
         // A value that is not an object, such as a bare string or array, is skipped whole, and
         // the result is null rather than an empty instance.
         parser.skipChildren();
         return null;
      } else {
         while (parser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = parser.getCurrentName();
            parser.nextToken();
            parseField(instance, fieldName, parser);
            // After parseField, this skips any object or array value it left unread, so an unknown
            // nested key cannot derail the loop.
            parser.skipChildren();
         }

         return instance;
      }
   }

   public static void _serialize(JsonFetchTemporaryPasswordSubtaskInput object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
      if (writeStartAndEnd) {
         jsonGenerator.writeStartObject();
      }

      jsonGenerator.writeStringField("password", object.password);
      // Passing false keeps the parent mapper from opening a second object, so its fields join
      // this one.
      JsonDefaultSubtaskInput$$JsonObjectMapper._serialize(object, jsonGenerator, false);
      if (writeStartAndEnd) {
         jsonGenerator.writeEndObject();
      }

   }

   public static void parseField(JsonFetchTemporaryPasswordSubtaskInput object, String fieldName, JsonParser parser) throws IOException {
      if ("password".equals(fieldName)) {
         object.password = parser.getValueAsString(null);
      } else {
         JsonDefaultSubtaskInput$$JsonObjectMapper.parseField(object, fieldName, parser);
      }

   }

   @Override
   public JsonFetchTemporaryPasswordSubtaskInput parse(JsonParser parser) throws IOException {
      return _parse(parser);
   }

   @Override
   public void serialize(JsonFetchTemporaryPasswordSubtaskInput object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
      _serialize(object, jsonGenerator, writeStartAndEnd);
   }
}
