package com.twitter.fleets.api.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.AudioSpaceGuest;
import unnamed.Topic;
import unnamed.UnhydratedSocialProof;
import unnamed.l8l;
import unnamed.v3l;
import unnamed.z5l;

/**
 * Maps JsonAudioSpace to and from JSON under the keys named below. parseField and _serialize must
 * use the same keys for a value to survive a round trip.
 */
public final class JsonAudioSpace$$JsonObjectMapper extends JsonMapper<JsonAudioSpace> {
  public static JsonAudioSpace _parse(z5l jsonParser) throws IOException {
    JsonAudioSpace instance = new JsonAudioSpace();
    if (jsonParser.g() == null) {
      jsonParser.T();
    }
    // Anything other than START_OBJECT here, such as a JSON null or an array, yields null rather
    // than an empty instance.
    if (jsonParser.g() != l8l.START_OBJECT) {
      jsonParser.U();
      return null;
    }
    // Keys may arrive in any order. A repeated key overwrites the earlier value, and an unknown
    // key matches no branch in parseField and changes nothing.
    while (jsonParser.T() != l8l.END_OBJECT) {
      String fieldName = jsonParser.f();
      jsonParser.T();
      parseField(instance, fieldName, jsonParser);
      jsonParser.U();
    }
    return instance;
  }

  /**
   * writeStartAndEnd decides whether the calls around the fields are made; list elements are
   * written with false.
   */
  public static void _serialize(JsonAudioSpace object, v3l jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c0();
    }

    List<Long> lslocaladminTwitterUserIds = object.adminTwitterUserIds;
    // A null list writes no key at all, while an empty list writes an empty array.
    if (lslocaladminTwitterUserIds != null) {
      jsonGenerator.r("admin_twitter_user_ids");
      jsonGenerator.b0();
      for (Long element : lslocaladminTwitterUserIds) {
        jsonGenerator.B(element.longValue());
      }
      jsonGenerator.n();
    }

    jsonGenerator.g0("broadcast_id", object.broadcastId);
    jsonGenerator.S("conversation_controls", object.conversationControls);

    jsonGenerator.k("disallow_join", object.disallowJoin);

    List<AudioSpaceGuest> lslocalguests = object.guests;
    if (lslocalguests != null) {
      jsonGenerator.r("guests");
      jsonGenerator.b0();
      for (AudioSpaceGuest element : lslocalguests) {
        // Null elements are skipped, so a parse after a write returns a shorter list.
        if (element != null) {
          LoganSquare.typeConverterFor(AudioSpaceGuest.class).serialize(element, "lslocalguestsElement", false, jsonGenerator);
        }
      }
      jsonGenerator.n();
    }

    jsonGenerator.k("is_employee_only", object.isEmployeeOnly);

    List<Long> lslocallisteners = object.listenerIds;
    if (lslocallisteners != null) {
      jsonGenerator.r("listeners");
      jsonGenerator.b0();
      for (Long element : lslocallisteners) {
        jsonGenerator.B(element.longValue());
      }
      jsonGenerator.n();
    }

    jsonGenerator.S("narrow_cast_space_type", object.narrowCastSpaceType);

    jsonGenerator.S("num_tweets_with_space_link", object.numTweetsWithSpaceLink);

    jsonGenerator.g0("scheduled_start", object.scheduledStart);

    List<UnhydratedSocialProof> lslocalsocialProofs = object.socialProofs;
    if (lslocalsocialProofs != null) {
      jsonGenerator.r("social_proof");
      jsonGenerator.b0();
      for (UnhydratedSocialProof element : lslocalsocialProofs) {
        if (element != null) {
          LoganSquare.typeConverterFor(UnhydratedSocialProof.class).serialize(element, "lslocalsocial_proofElement", false, jsonGenerator);
        }
      }
      jsonGenerator.n();
    }

    List<Long> lslocalspeakersWhoSharedTweet = object.speakersWhoSharedTweet;
    if (lslocalspeakersWhoSharedTweet != null) {
      jsonGenerator.r("speakers_who_shared_tweet");
      jsonGenerator.b0();
      for (Long element : lslocalspeakersWhoSharedTweet) {
        jsonGenerator.B(element.longValue());
      }
      jsonGenerator.n();
    }

    jsonGenerator.g0("start", object.start);

    jsonGenerator.g0("state", object.state);

    jsonGenerator.g0("title", object.title);

    List<Topic> lslocaltopics = object.topics;
    if (lslocaltopics != null) {
      jsonGenerator.r("topics");
      jsonGenerator.b0();
      for (Topic element : lslocaltopics) {
        if (element != null) {
          LoganSquare.typeConverterFor(Topic.class).serialize(element, "lslocaltopicsElement", false, jsonGenerator);
        }
      }
      jsonGenerator.n();
    }

    jsonGenerator.S("total_participating", object.totalParticipating);
    if (writeStartAndEnd) {
      jsonGenerator.o();
    }
  }

  public static void parseField(JsonAudioSpace instance, String fieldName, z5l jsonParser) throws IOException {
    // Every list key follows the same rule. A non-array value, including null, sets the field to
    // null, and toModel turns that into an empty list.
    if ("admin_twitter_user_ids".equals(fieldName)) {
      if (jsonParser.g() == l8l.START_ARRAY) {
        ArrayList<Long> collection = new ArrayList<Long>();
        while (jsonParser.T() != l8l.END_ARRAY) {
          // Null items are dropped, so [1, null, 3] gives [1, 3].
          Long lslocalItem = jsonParser.g() == l8l.VALUE_NULL ? null : Long.valueOf(jsonParser.H());
          if (lslocalItem != null) {
            collection.add(lslocalItem);
          }
        }
        instance.adminTwitterUserIds = collection;
      } else {
        instance.adminTwitterUserIds = null;
      }
    } else if ("broadcast_id".equals(fieldName)) {
      instance.broadcastId = jsonParser.M(null);
    } else if ("conversation_controls".equals(fieldName)) {
      // VALUE_NULL stores null, replacing the 0 default. The other Integer and Boolean fields
      // behave the same way.
      instance.conversationControls = jsonParser.g() != l8l.VALUE_NULL ? Integer.valueOf(jsonParser.z()): null;
    } else if ("disallow_join".equals(fieldName)) {
      instance.disallowJoin = jsonParser.g() != l8l.VALUE_NULL ? Boolean.valueOf(jsonParser.r()): null;
    } else if ("guests".equals(fieldName)) {
      if (jsonParser.g() == l8l.START_ARRAY) {
        ArrayList<AudioSpaceGuest> collection = new ArrayList<AudioSpaceGuest>();
        while (jsonParser.T() != l8l.END_ARRAY) {
          // Items the element converter returns as null are left out of the list.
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
      instance.isEmployeeOnly = jsonParser.g() != l8l.VALUE_NULL ? Boolean.valueOf(jsonParser.r()): null;
    } else if ("listeners".equals(fieldName)) {
      if (jsonParser.g() == l8l.START_ARRAY) {
        ArrayList<Long> collection = new ArrayList<Long>();
        while (jsonParser.T() != l8l.END_ARRAY) {
          Long lslocalItem = jsonParser.g() == l8l.VALUE_NULL ? null : Long.valueOf(jsonParser.H());
          if (lslocalItem != null) {
            collection.add(lslocalItem);
          }
        }
        instance.listenerIds = collection;
      } else {
        instance.listenerIds = null;
      }
    } else if ("narrow_cast_space_type".equals(fieldName)) {
      instance.narrowCastSpaceType = jsonParser.g() != l8l.VALUE_NULL ? Integer.valueOf(jsonParser.z()): null;
    } else if ("num_tweets_with_space_link".equals(fieldName)) {
      instance.numTweetsWithSpaceLink = jsonParser.g() != l8l.VALUE_NULL ? Integer.valueOf(jsonParser.z()): null;
    } else if ("scheduled_start".equals(fieldName)) {
      instance.scheduledStart = jsonParser.M(null);
    } else if ("social_proof".equals(fieldName)) {
      if (jsonParser.g() == l8l.START_ARRAY) {
        ArrayList<UnhydratedSocialProof> collection = new ArrayList<UnhydratedSocialProof>();
        while (jsonParser.T() != l8l.END_ARRAY) {
          UnhydratedSocialProof lslocalItem = LoganSquare.typeConverterFor(UnhydratedSocialProof.class).parse(jsonParser);
          if (lslocalItem != null) {
            collection.add(lslocalItem);
          }
        }
        instance.socialProofs = collection;
      } else {
        instance.socialProofs = null;
      }
    } else if ("speakers_who_shared_tweet".equals(fieldName)) {
      if (jsonParser.g() == l8l.START_ARRAY) {
        ArrayList<Long> collection = new ArrayList<Long>();
        while (jsonParser.T() != l8l.END_ARRAY) {
          Long lslocalItem = jsonParser.g() == l8l.VALUE_NULL ? null : Long.valueOf(jsonParser.H());
          if (lslocalItem != null) {
            collection.add(lslocalItem);
          }
        }
        instance.speakersWhoSharedTweet = collection;
      } else {
        instance.speakersWhoSharedTweet = null;
      }
    } else if ("start".equals(fieldName)) {
      instance.start = jsonParser.M(null);
    } else if ("state".equals(fieldName)) {
      instance.state = jsonParser.M(null);
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.M(null);
    } else if ("topics".equals(fieldName)) {
      if (jsonParser.g() == l8l.START_ARRAY) {
        ArrayList<Topic> collection = new ArrayList<Topic>();
        while (jsonParser.T() != l8l.END_ARRAY) {
          Topic lslocalItem = LoganSquare.typeConverterFor(Topic.class).parse(jsonParser);
          if (lslocalItem != null) {
            collection.add(lslocalItem);
          }
        }
        instance.topics = collection;
      } else {
        instance.topics = null;
      }
    } else if ("total_participating".equals(fieldName)) {
      instance.totalParticipating = jsonParser.g() != l8l.VALUE_NULL ? Integer.valueOf(jsonParser.z()): null;
    }
  }

  @Override
  public JsonAudioSpace parse(z5l jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonAudioSpace object, v3l jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }
}
