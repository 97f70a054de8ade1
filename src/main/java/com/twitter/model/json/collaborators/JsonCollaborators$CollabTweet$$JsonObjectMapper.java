/*
 * Reads and writes the nested collab_tweet object, whose only mapped key is collaborator_users, an
 * array of TwitterUser values. The parent mapper enters _parse already positioned on the object,
 * and _parse loops over its keys through parseField. _serialize writes the list back, converting
 * each element with LoganSquare's registered TwitterUser converter.
 */
package com.twitter.model.json.collaborators;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.TwitterUser;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

/**
 * JsonMapper implementation for JsonCollaborators$CollabTweet.
 */
public final class JsonCollaborators$CollabTweet$$JsonObjectMapper extends JsonMapper<JsonCollaborators.CollabTweet> {

  @Override
  public JsonCollaborators.CollabTweet parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonCollaborators.CollabTweet object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }

  public static JsonCollaborators.CollabTweet _parse(JsonParser jsonParser) throws IOException {
    JsonCollaborators.CollabTweet instance = new JsonCollaborators.CollabTweet();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value returns null, and skipChildren steps over an array value in a single
    // call.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // The skipChildren after parseField is a no-op for collaborator_users, because the array loop
    // has already stopped on END_ARRAY.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * A null collaboratorUsers omits the key entirely, and an empty list writes
   * "collaborator_users": [].
   */
  public static void _serialize(JsonCollaborators.CollabTweet object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    List<TwitterUser> lslocalcollaborator_usersList = object.collaboratorUsers;
    if (lslocalcollaborator_usersList != null) {
      jsonGenerator.writeFieldName("collaborator_users");
      jsonGenerator.writeStartArray();
      // Passing false as the flag keeps the converter from writing a name before each array
      // element.
      for (TwitterUser lslocalcollaborator_usersListElement : lslocalcollaborator_usersList) {
        if (lslocalcollaborator_usersListElement != null) {
          LoganSquare.typeConverterFor(TwitterUser.class).serialize(lslocalcollaborator_usersListElement, "lslocalcollaborator_usersElement", false, jsonGenerator);
        }
      }

      jsonGenerator.writeEndArray();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  public static void parseField(JsonCollaborators.CollabTweet instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("collaborator_users".equals(fieldName)) {
      // Only a JSON array builds the list, and null or any other token leaves the field null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<TwitterUser> lslocalcollaborator_usersCollection = new ArrayList<TwitterUser>();
        // Users that parse to null are not kept, so the list can be shorter than the JSON array.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          TwitterUser lslocalcollaborator_usersItem = LoganSquare.typeConverterFor(TwitterUser.class).parse(jsonParser);
          if (lslocalcollaborator_usersItem != null) {
            lslocalcollaborator_usersCollection.add(lslocalcollaborator_usersItem);
          }
        }
        instance.collaboratorUsers = lslocalcollaborator_usersCollection;
      } else {
        instance.collaboratorUsers = null;
      }
    }
  }
}
