/*
 * Reads and writes JsonPromotedContentUrt, the promoted-content record with advertiser, trend,
 * tracking and experiment data. parseField matches each JSON name to a field. Nested objects go
 * through LoganSquare's per-type converters, experimentValues goes through one shared
 * StringValueConverter, and promotedTrend goes through the PromotedTrendInfo mapper's static
 * methods. Both id fields accept two names on input, but _serialize uses only the name ending in
 * IdStr. Object and map fields are written only when non-null, while the long and String fields
 * are passed on unconditionally.
 */
package com.twitter.model.json.timeline.urt;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.AdMetadataContainer;
import unnamed.ClickTrackingInfo;
import unnamed.TwitterRequest;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonPromotedContentUrt$$JsonObjectMapper extends JsonMapper<JsonPromotedContentUrt> {
  /**
   * One converter instance, created when the class loads, handles experimentValues in both
   * directions.
   */
  protected static final JsonPromotedContentUrt.StringValueConverter EXPERIMENT_VALUES_MAP_CONVERTER = new JsonPromotedContentUrt.StringValueConverter();

  public static JsonPromotedContentUrt _parse(JsonParser jsonParser) throws IOException {
    JsonPromotedContentUrt instance = new JsonPromotedContentUrt();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonPromotedContentUrt object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c0();
    }

    if (object.adMetadataContainer != null) {
      LoganSquare.typeConverterFor(AdMetadataContainer.class).serialize(object.adMetadataContainer, "adMetadataContainer", true, jsonGenerator);
    }

    // advertiserId is a primitive long, so it has no null check and is always passed on, as 0 when
    // never read.
    jsonGenerator.T("advertiserIdStr", object.advertiserId);

    if (object.advertiserResult != null) {
      LoganSquare.typeConverterFor(TwitterRequest.class).serialize(object.advertiserResult, "advertiserResult", true, jsonGenerator);
    }

    if (object.clickTrackingInfo != null) {
      LoganSquare.typeConverterFor(ClickTrackingInfo.class).serialize(object.clickTrackingInfo, "clickTrackingInfo", true, jsonGenerator);
    }

    jsonGenerator.g0("disclosureType", object.disclosureType);

    // The map is read into a local once, so the null check and the serialize call see the same
    // map.
    java.util.Map<String, String> lslocalexperimentValues = object.experimentValues;
    if (lslocalexperimentValues != null) {
      EXPERIMENT_VALUES_MAP_CONVERTER.serialize(lslocalexperimentValues, "experimentValues", true, jsonGenerator);
    }

    jsonGenerator.g0("impressionId", object.impressionId);

    if (object.promotedTrend != null) {
      jsonGenerator.r("promotedTrend");
      // Calls the nested mapper's static method directly with writeStartAndEnd true, so its
      // guarded start and end calls run around restId.
      JsonPromotedContentUrt$PromotedTrendInfo$$JsonObjectMapper._serialize(object.promotedTrend, jsonGenerator, true);
    }

    jsonGenerator.T("promotedTrendIdStr", object.promotedTrendId);

    jsonGenerator.g0("promotedTrendName", object.promotedTrendName);

    if (writeStartAndEnd) {
      jsonGenerator.o();
    }
  }

  public static void parseField(JsonPromotedContentUrt instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("adMetadataContainer".equals(fieldName)) {
      instance.adMetadataContainer = LoganSquare.typeConverterFor(AdMetadataContainer.class).parse(jsonParser);
    } else if ("advertiserIdStr".equals(fieldName) || "advertiserId".equals(fieldName)) {
      instance.advertiserId = jsonParser.getValueAsLong();
    } else if ("advertiserResult".equals(fieldName)) {
      instance.advertiserResult = LoganSquare.typeConverterFor(TwitterRequest.class).parse(jsonParser);
    } else if ("clickTrackingInfo".equals(fieldName)) {
      instance.clickTrackingInfo = LoganSquare.typeConverterFor(ClickTrackingInfo.class).parse(jsonParser);
    } else if ("disclosureType".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null or for an object or array value, which
      // skipChildren then skips.
      instance.disclosureType = jsonParser.getValueAsString(null);
    } else if ("experimentValues".equals(fieldName)) {
      instance.experimentValues = EXPERIMENT_VALUES_MAP_CONVERTER.parse(jsonParser);
    } else if ("impressionId".equals(fieldName)) {
      instance.impressionId = jsonParser.getValueAsString(null);
    } else if ("promotedTrend".equals(fieldName)) {
      // promotedTrend goes through the sibling mapper, which returns null for a non-object value.
      instance.promotedTrend = JsonPromotedContentUrt$PromotedTrendInfo$$JsonObjectMapper._parse(jsonParser);
    } else if ("promotedTrendIdStr".equals(fieldName) || "promotedTrendId".equals(fieldName)) {
      instance.promotedTrendId = jsonParser.getValueAsLong();
    } else if ("promotedTrendName".equals(fieldName)) {
      instance.promotedTrendName = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public JsonPromotedContentUrt parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonPromotedContentUrt object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }
}
