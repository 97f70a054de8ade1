/*
 * Holds one collaborator entry as read from JSON. getResult turns it into an InvitedCollaborator.
 */
package com.twitter.model.json.collaborators;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.ApprovalStatus;
import unnamed.InvitedCollaborator;
import unnamed.NotificationUserModelBase;
import unnamed.TwitterUser;

/**
 * A Tweet collaborator together with the status of their invitation.
 */
@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonInvitedCollaborator extends NotificationUserModelBase<InvitedCollaborator> {

  @JsonField(name = "collab_invitation_status")
  public ApprovalStatus collabInvitationStatus;

  @JsonField(name = {"collaborator", "collaborator_user"})
  public TwitterUser collaborator;

  @Override
  public InvitedCollaborator getResult() {
    // Neither field is checked, so a missing key passes null through to the InvitedCollaborator
    // constructor.
    return new InvitedCollaborator(
        collabInvitationStatus,
        collaborator
    );
  }

}
