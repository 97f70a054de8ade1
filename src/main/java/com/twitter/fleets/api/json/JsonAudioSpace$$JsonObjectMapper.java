/*
 * Reads and writes JsonAudioSpace objects as JSON using Jackson streaming calls under
 * LoganSquare's JsonMapper contract. _parse walks one JSON object key by key and hands each value
 * to parseField, which matches the key to a field and converts strings, nullable numbers and
 * arrays. _serialize writes the fields back in alphabetical key order. Nested guests, social
 * proofs and topics go through whatever converters LoganSquare has registered for those classes.
 * Key names must agree between parseField and _serialize, and two of them differ from their field
 * names: "listeners" fills listenerIds and "social_proof" fills socialProofs.
 */
package com.twitter.fleets.api.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.AudioSpaceGuest;
import unnamed.InterestTopic;
import unnamed.UnhydratedAudioSpaceSocialProof;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

public final class JsonAudioSpace$$JsonObjectMapper extends JsonMapper<JsonAudioSpace> {
  public static JsonAudioSpace _parse(JsonParser jsonParser) throws IOException {
    JsonAudioSpace instance = new JsonAudioSpace();
    // A fresh parser has no current token, so it is advanced to the first one; a parser already
    // positioned on the object start is left as it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object (a JSON null, a scalar or an array) yields null. skipChildren
    // consumes an array's contents so the caller resumes after it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a field name token; the following nextToken moves onto that field's
    // value.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For scalars and for arrays parseField has already consumed, the parser sits on a value or
      // end token and this does nothing. For an unmatched key whose value is an object or array,
      // it skips to the matching end so the next pass lands on the following field name.
      jsonParser.skipChildren();
    }
    // Keys missing from the input keep the field initializers declared in JsonAudioSpace.
    return instance;
  }

  /**
   * With writeStartAndEnd false, only the fields are written, into an object the caller has
   * already opened.
   */
  public static void _serialize(JsonAudioSpace object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    List<Long> lslocaladminTwitterUserIds = object.adminTwitterUserIds;
    // A null list leaves the key out entirely, while an empty list is written as [].
    if (lslocaladminTwitterUserIds != null) {
      jsonGenerator.writeFieldName("admin_twitter_user_ids");
      jsonGenerator.writeStartArray();
      for (Long element : lslocaladminTwitterUserIds) {
        jsonGenerator.writeNumber(element.longValue());
      }
      jsonGenerator.writeEndArray();
    }

    // String fields are written unconditionally, unlike lists and boxed numbers, which are omitted
    // when null.
    jsonGenerator.writeStringField("broadcast_id", object.broadcastId);
    // The boxed value is unboxed by this write call, which is why the null check comes first.
    if (object.conversationControls != null) {
      jsonGenerator.writeNumberField("conversation_controls", object.conversationControls);
    }

    if (object.disallowJoin != null) {
      jsonGenerator.writeBooleanField("disallow_join", object.disallowJoin);
    }

    List<AudioSpaceGuest> lslocalguests = object.guests;
    if (lslocalguests != null) {
      jsonGenerator.writeFieldName("guests");
      jsonGenerator.writeStartArray();
      for (AudioSpaceGuest element : lslocalguests) {
        // Null elements are skipped, so a list of a, null, b is written as a two-element array.
        if (element != null) {
          // false tells the converter not to write the name argument, so each element is written
          // as a bare array value.
          LoganSquare.typeConverterFor(AudioSpaceGuest.class).serialize(element, "lslocalguestsElement", false, jsonGenerator);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.isEmployeeOnly != null) {
      jsonGenerator.writeBooleanField("is_employee_only", object.isEmployeeOnly);
    }

    List<Long> lslocallisteners = object.listenerIds;
    if (lslocallisteners != null) {
      jsonGenerator.writeFieldName("listeners");
      jsonGenerator.writeStartArray();
      for (Long element : lslocallisteners) {
        jsonGenerator.writeNumber(element.longValue());
      }
      jsonGenerator.writeEndArray();
    }

    if (object.narrowCastSpaceType != null) {
      jsonGenerator.writeNumberField("narrow_cast_space_type", object.narrowCastSpaceType);
    }

    if (object.numTweetsWithSpaceLink != null) {
      jsonGenerator.writeNumberField("num_tweets_with_space_link", object.numTweetsWithSpaceLink);
    }

    jsonGenerator.writeStringField("scheduled_start", object.scheduledStart);

    List<UnhydratedAudioSpaceSocialProof> lslocalsocialProofs = object.socialProofs;
    if (lslocalsocialProofs != null) {
      jsonGenerator.writeFieldName("social_proof");
      jsonGenerator.writeStartArray();
      for (UnhydratedAudioSpaceSocialProof element : lslocalsocialProofs) {
        if (element != null) {
          LoganSquare.typeConverterFor(UnhydratedAudioSpaceSocialProof.class).serialize(element, "lslocalsocial_proofElement", false, jsonGenerator);
        }
      }
      jsonGenerator.writeEndArray();
    }

    List<Long> lslocalspeakersWhoSharedTweet = object.speakersWhoSharedTweet;
    if (lslocalspeakersWhoSharedTweet != null) {
      jsonGenerator.writeFieldName("speakers_who_shared_tweet");
      jsonGenerator.writeStartArray();
      for (Long element : lslocalspeakersWhoSharedTweet) {
        jsonGenerator.writeNumber(element.longValue());
      }
      jsonGenerator.writeEndArray();
    }

    jsonGenerator.writeStringField("start", object.start);

    jsonGenerator.writeStringField("state", object.state);

    jsonGenerator.writeStringField("title", object.title);

    List<InterestTopic> lslocaltopics = object.topics;
    if (lslocaltopics != null) {
      jsonGenerator.writeFieldName("topics");
      jsonGenerator.writeStartArray();
      for (InterestTopic element : lslocaltopics) {
        if (element != null) {
          LoganSquare.typeConverterFor(InterestTopic.class).serialize(element, "lslocaltopicsElement", false, jsonGenerator);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.totalParticipating != null) {
      jsonGenerator.writeNumberField("total_participating", object.totalParticipating);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  /**
   * Expects the parser to be on the value token. A key matched by no branch changes nothing, and
   * _parse then skips its value.
   */
  public static void parseField(JsonAudioSpace instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("admin_twitter_user_ids".equals(fieldName)) {
      // Only a real array builds a list. Any other token, including JSON null, sets the field to
      // null and discards the initializer default.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Long> collection = new ArrayList<Long>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // JSON nulls inside the array are dropped; for example, [1, null, 3] becomes [1, 3].
          Long lslocalItem = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
          if (lslocalItem != null) {
            collection.add(lslocalItem);
          }
        }
        instance.adminTwitterUserIds = collection;
      } else {
        instance.adminTwitterUserIds = null;
      }
    } else if ("broadcast_id".equals(fieldName)) {
      // getValueAsString(null) returns null for a JSON null and for an object or array value, so
      // such input clears the field instead of failing.
      instance.broadcastId = jsonParser.getValueAsString(null);
    } else if ("conversation_controls".equals(fieldName)) {
      // An explicit JSON null gives null rather than 0. Other tokens go through Jackson's int
      // coercion; for example, the string "12" becomes 12, and a value it cannot convert becomes
      // 0.
      instance.conversationControls = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()): null;
    } else if ("disallow_join".equals(fieldName)) {
      // Same rule for booleans: a JSON null gives null, and anything else is coerced by Jackson.
      instance.disallowJoin = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()): null;
    } else if ("guests".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<AudioSpaceGuest> collection = new ArrayList<AudioSpaceGuest>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is parsed by the registered converter; elements for which it returns null
          // are left out of the list.
          AudioSpaceGuest lslocalItem = LoganSquare.typeConverterFor(AudioSpaceGuest.class).parse(jsonParser);
          if (lslocalItem != null) {
            collection.add(lslocalItem);
          }
        }
        instance.guests = collection;
      } else {
        instance.guests = null;
      }
    } else if ("is_employee_only".equals(fieldName)) {
      instance.isEmployeeOnly = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()): null;
    } else if ("listeners".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Long> collection = new ArrayList<Long>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Long lslocalItem = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
          if (lslocalItem != null) {
            collection.add(lslocalItem);
          }
        }
        instance.listenerIds = collection;
      } else {
        instance.listenerIds = null;
      }
    } else if ("narrow_cast_space_type".equals(fieldName)) {
      instance.narrowCastSpaceType = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()): null;
    } else if ("num_tweets_with_space_link".equals(fieldName)) {
      instance.numTweetsWithSpaceLink = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()): null;
    } else if ("scheduled_start".equals(fieldName)) {
      // Same string rule as broadcast_id; a JSON null replaces the null default with null.
      instance.scheduledStart = jsonParser.getValueAsString(null);
    } else if ("social_proof".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<UnhydratedAudioSpaceSocialProof> collection = new ArrayList<UnhydratedAudioSpaceSocialProof>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          UnhydratedAudioSpaceSocialProof lslocalItem = LoganSquare.typeConverterFor(UnhydratedAudioSpaceSocialProof.class).parse(jsonParser);
          if (lslocalItem != null) {
            collection.add(lslocalItem);
          }
        }
        instance.socialProofs = collection;
      } else {
        instance.socialProofs = null;
      }
    } else if ("speakers_who_shared_tweet".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Long> collection = new ArrayList<Long>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Long lslocalItem = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
          if (lslocalItem != null) {
            collection.add(lslocalItem);
          }
        }
        instance.speakersWhoSharedTweet = collection;
      } else {
        instance.speakersWhoSharedTweet = null;
      }
    } else if ("start".equals(fieldName)) {
      instance.start = jsonParser.getValueAsString(null);
    } else if ("state".equals(fieldName)) {
      instance.state = jsonParser.getValueAsString(null);
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    } else if ("topics".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<InterestTopic> collection = new ArrayList<InterestTopic>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          InterestTopic lslocalItem = LoganSquare.typeConverterFor(InterestTopic.class).parse(jsonParser);
          if (lslocalItem != null) {
            collection.add(lslocalItem);
          }
        }
        instance.topics = collection;
      } else {
        instance.topics = null;
      }
    } else if ("total_participating".equals(fieldName)) {
      // Unlike conversation_controls, this field's initializer is already null, so a missing key
      // and a JSON null give the same result.
      instance.totalParticipating = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()): null;
    }
  }

  /**
   * The JsonMapper entry point; it simply delegates to the static _parse.
   */
  @Override
  public JsonAudioSpace parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  /**
   * The JsonMapper entry point for writing; it delegates to the static _serialize.
   */
  @Override
  public void serialize(JsonAudioSpace object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }
}
