/*
 * Converts between JSON and JsonCommunityReportsSlice, whose only key, items, is an array of
 * CommunityTweetReport values. _parse walks the object's keys and gives each one to parseField.
 * parseField builds the list by passing every array element to the CommunityTweetReport type
 * converter that LoganSquare finds by class. _serialize writes the list back as an array through
 * the same converter, and parse and serialize delegate to this static pair.
 */
package com.twitter.communities.json.reportedtweets;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.CommunityTweetReport;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

public final class JsonCommunityReportsSlice$$JsonObjectMapper extends JsonMapper<JsonCommunityReportsSlice> {
  /**
   * Returns null, after skipping the value, when the current token is not the start of an object.
   */
  public static JsonCommunityReportsSlice _parse(JsonParser parser) throws IOException {
    JsonCommunityReportsSlice instance = new JsonCommunityReportsSlice();
    if (parser.getCurrentToken() == null) {
      parser.nextToken();
    }
    if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
      parser.skipChildren();
      return null;
    }
    while (parser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = parser.getCurrentName();
      parser.nextToken();
      parseField(instance, fieldName, parser);
      parser.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonCommunityReportsSlice object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // A null list writes no items key, while an empty list writes an empty array.
    List<CommunityTweetReport> lslocalitems = object.items;
    if (lslocalitems != null) {
      jsonGenerator.writeFieldName("items");
      jsonGenerator.writeStartArray();

      for (CommunityTweetReport lslocalitemsElement : lslocalitems) {
        // Null elements are skipped, so a list of three reports with one null is written as a
        // two-element array.
        if (lslocalitemsElement != null) {
          LoganSquare.typeConverterFor(CommunityTweetReport.class).serialize(lslocalitemsElement, "lslocalitemsElement", false, jsonGenerator);
        }
      }

      jsonGenerator.writeEndArray();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  public static void parseField(JsonCommunityReportsSlice instance, String fieldName, JsonParser parser) throws IOException {
    if ("items".equals(fieldName)) {
      // Any value other than an array, including JSON null or a string, sets items to null rather
      // than to an empty list.
      if (parser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CommunityTweetReport> collection = new ArrayList<CommunityTweetReport>();
        while (parser.nextToken() != JsonToken.END_ARRAY) {
          CommunityTweetReport lslocalitemsElement = LoganSquare.typeConverterFor(CommunityTweetReport.class).parse(parser);
          // Elements that the converter returns as null are dropped, so the list can be shorter
          // than the JSON array.
          if(lslocalitemsElement != null) {
            collection.add(lslocalitemsElement);
          }
        }
        instance.items = collection;
      } else {
        instance.items = null;
      }
    }
  }

  @Override
  public JsonCommunityReportsSlice parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonCommunityReportsSlice object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }
}
