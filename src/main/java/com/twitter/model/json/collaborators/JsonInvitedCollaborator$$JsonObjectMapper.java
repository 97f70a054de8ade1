/*
 * Converts JsonInvitedCollaborator to and from JSON. _parse reads the object's keys and passes
 * each one to parseField, and _serialize writes them back. The TwitterUser and ApprovalStatus
 * values go through LoganSquare's registered type converters in both directions.
 */
package com.twitter.model.json.collaborators;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.ApprovalStatus;
import unnamed.TwitterUser;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

/**
 * JsonMapper implementation for JsonInvitedCollaborator.
 */
public final class JsonInvitedCollaborator$$JsonObjectMapper extends JsonMapper<JsonInvitedCollaborator> {

  @Override
  public JsonInvitedCollaborator parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonInvitedCollaborator object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }

  public static JsonInvitedCollaborator _parse(JsonParser jsonParser) throws IOException {
    JsonInvitedCollaborator instance = new JsonInvitedCollaborator();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value returns null, so a collaborator written as JSON null produces no
    // instance.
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

  public static void _serialize(JsonInvitedCollaborator object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // The converter gets true as its flag, so it writes the field name itself. The user is always
    // written under "collaborator", even if it was read from "collaborator_user".
    if (object.collaborator != null) {
      LoganSquare.typeConverterFor(TwitterUser.class).serialize(object.collaborator, "collaborator", true, jsonGenerator);
    }

    if (object.collabInvitationStatus != null) {
      LoganSquare.typeConverterFor(ApprovalStatus.class).serialize(object.collabInvitationStatus, "collab_invitation_status", true, jsonGenerator);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  public static void parseField(JsonInvitedCollaborator instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Both key names fill the same field. If both are present, the one that appears later in the
    // object wins.
    if ("collaborator".equals(fieldName) || "collaborator_user".equals(fieldName)) {
      instance.collaborator = LoganSquare.typeConverterFor(TwitterUser.class).parse(jsonParser);
    } else if ("collab_invitation_status".equals(fieldName)) {
      // Keys other than these three are ignored here, and _parse skips their nested values.
      instance.collabInvitationStatus = LoganSquare.typeConverterFor(ApprovalStatus.class).parse(jsonParser);
    }
  }
}
