/*
 * Reads and writes the nested collab_invitation object, whose only mapped key is
 * invited_collaborators, a list of InvitedCollaborator values. JsonCollaborators$$JsonObjectMapper
 * calls _parse with the parser already on the value token and calls _serialize with
 * writeStartAndEnd set to true. The list elements go through LoganSquare's registered
 * InvitedCollaborator converter in both directions.
 */
package com.twitter.model.json.collaborators;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.InvitedCollaborator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

/**
 * JsonMapper implementation for JsonCollaborators$CollabInvitation.
 */
public final class JsonCollaborators$CollabInvitation$$JsonObjectMapper extends JsonMapper<JsonCollaborators.CollabInvitation> {

  @Override
  public JsonCollaborators.CollabInvitation parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonCollaborators.CollabInvitation object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }

  public static JsonCollaborators.CollabInvitation _parse(JsonParser jsonParser) throws IOException {
    JsonCollaborators.CollabInvitation instance = new JsonCollaborators.CollabInvitation();
    // When the parent mapper calls this, the parser already sits on the value, so it does not move
    // here.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A collab_invitation holding null or a scalar makes the parent field null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Keys other than invited_collaborators reach parseField, which does nothing with them, and
    // their nested values are then skipped here.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * When invitedCollaborators is null, nothing is written except the braces, if they were
   * requested, so the output is {}.
   */
  public static void _serialize(JsonCollaborators.CollabInvitation object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    List<InvitedCollaborator> lslocalinvited_collaboratorsList = object.invitedCollaborators;
    if (lslocalinvited_collaboratorsList != null) {
      jsonGenerator.writeFieldName("invited_collaborators");
      jsonGenerator.writeStartArray();
      // Null entries are dropped from the written array.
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

  public static void parseField(JsonCollaborators.CollabInvitation instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("invited_collaborators".equals(fieldName)) {
      // A JSON null or non-array value resets the list to null. For example, [a, b] gives a
      // two-element ArrayList, and [] gives an empty one.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<InvitedCollaborator> lslocalinvited_collaboratorsCollection = new ArrayList<InvitedCollaborator>();
        // Any element that the converter returns as null is left out of the list.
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
