/*
 * Converts JsonCollaborators to and from JSON using a Jackson streaming parser and generator. The
 * instance methods parse and serialize only delegate to the public static _parse and _serialize.
 * _parse walks the object's fields and passes each one to parseField. parseField sends
 * collab_invitation and collab_tweet to the nested mappers in this package, and sends each list
 * element to LoganSquare's registered converter for TwitterUser or InvitedCollaborator.
 */
package com.twitter.model.json.collaborators;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.InvitedCollaborator;
import unnamed.TwitterUser;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

/**
 * JsonMapper implementation for JsonCollaborators.
 */
public final class JsonCollaborators$$JsonObjectMapper extends JsonMapper<JsonCollaborators> {

  @Override
  public JsonCollaborators parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonCollaborators object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }

  public static JsonCollaborators _parse(JsonParser jsonParser) throws IOException {
    JsonCollaborators instance = new JsonCollaborators();
    // A fresh parser has no current token yet, so it is advanced once. A parser that parseField
    // has already moved onto a value is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, including JSON null, yields null instead of an empty
    // instance. skipChildren consumes a whole array so the caller stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a field name, and the value token is read before parseField runs.
    // Afterwards, skipChildren consumes any object or array that parseField ignored, such as an
    // unknown key, so the next nextToken lands on the following field name.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Null fields are left out instead of being written as JSON null. Parsing back therefore gives
   * null for both a missing key and a null key.
   */
  public static void _serialize(JsonCollaborators object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.collabInvitation != null) {
      jsonGenerator.writeFieldName("collab_invitation");
      JsonCollaborators$CollabInvitation$$JsonObjectMapper._serialize(object.collabInvitation, jsonGenerator, true);
    }

    if (object.collabTweet != null) {
      jsonGenerator.writeFieldName("collab_tweet");
      JsonCollaborators$CollabTweet$$JsonObjectMapper._serialize(object.collabTweet, jsonGenerator, true);
    }

    List<TwitterUser> lslocalcollaboratorsList = object.collaborators;
    if (lslocalcollaboratorsList != null) {
      jsonGenerator.writeFieldName("collaborators");
      jsonGenerator.writeStartArray();
      // Null elements are skipped, so [u1, null, u2] is written as a two-element array. The
      // converter is told to write no field name because array elements have none.
      for (TwitterUser lslocalcollaboratorsListElement : lslocalcollaboratorsList) {
        if (lslocalcollaboratorsListElement != null) {
          LoganSquare.typeConverterFor(TwitterUser.class).serialize(lslocalcollaboratorsListElement, "lslocalcollaboratorsElement", false, jsonGenerator);
        }
      }

      jsonGenerator.writeEndArray();
    }

    List<InvitedCollaborator> lslocalinvited_collaboratorsList = object.invitedCollaborators;
    if (lslocalinvited_collaboratorsList != null) {
      jsonGenerator.writeFieldName("invited_collaborators");
      jsonGenerator.writeStartArray();
      for (InvitedCollaborator lslocalinvited_collaboratorsListElement : lslocalinvited_collaboratorsList) {
        if (lslocalinvited_collaboratorsListElement != null) {
          LoganSquare.typeConverterFor(InvitedCollaborator.class).serialize(lslocalinvited_collaboratorsListElement, "lslocalinvited_collaboratorsElement", false, jsonGenerator);
        }
      }

      jsonGenerator.writeEndArray();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  public static void parseField(JsonCollaborators instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("collab_invitation".equals(fieldName)) {
      instance.collabInvitation = JsonCollaborators$CollabInvitation$$JsonObjectMapper._parse(jsonParser);
    } else if ("collab_tweet".equals(fieldName)) {
      instance.collabTweet = JsonCollaborators$CollabTweet$$JsonObjectMapper._parse(jsonParser);
    } else if ("collaborators".equals(fieldName)) {
      // Only an array fills the list, and an empty array gives an empty, non-null list. JSON null
      // or any other value sets the field to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<TwitterUser> lslocalcollaboratorsCollection = new ArrayList<TwitterUser>();
        // The converter must leave the parser on the element's last token, or this END_ARRAY check
        // falls out of step. Elements that parse to null are dropped.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          TwitterUser lslocalcollaboratorsItem = LoganSquare.typeConverterFor(TwitterUser.class).parse(jsonParser);
          if (lslocalcollaboratorsItem != null) {
            lslocalcollaboratorsCollection.add(lslocalcollaboratorsItem);
          }
        }
        instance.collaborators = lslocalcollaboratorsCollection;
      } else {
        instance.collaborators = null;
      }
    } else if ("invited_collaborators".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<InvitedCollaborator> lslocalinvited_collaboratorsCollection = new ArrayList<InvitedCollaborator>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          InvitedCollaborator lslocalinvited_collaboratorsItem = LoganSquare.typeConverterFor(InvitedCollaborator.class).parse(jsonParser);
          if (lslocalinvited_collaboratorsItem != null) {
            lslocalinvited_collaboratorsCollection.add(lslocalinvited_collaboratorsItem);
          }
        }
        instance.invitedCollaborators = lslocalinvited_collaboratorsCollection;
      } else {
        instance.invitedCollaborators = null;
      }
    }
  }
}
