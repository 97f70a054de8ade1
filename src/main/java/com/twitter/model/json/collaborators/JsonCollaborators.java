/*
 * JSON model for a Tweet's collaborators. The list can come from two places: top-level
 * invited_collaborators and collaborators, or the nested collab_invitation and collab_tweet
 * objects. getResult merges these into one Collaborators result. The mappers above fill the public
 * fields, and getResult reads them afterwards.
 */
package com.twitter.model.json.collaborators;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.ApprovalStatus;
import unnamed.InvitedCollaborator;
import unnamed.NotificationUserModelBase;
import unnamed.Collaborators;
import unnamed.TwitterUser;

/**
 * Container for Tweet collaborator data. Field names use lower case with underscores.
 */
@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonCollaborators extends NotificationUserModelBase<Collaborators> {

  @JsonField
  public List<InvitedCollaborator> invitedCollaborators;

  @JsonField
  public CollabInvitation collabInvitation;

  @JsonField
  public CollabTweet collabTweet;

  @JsonField
  public List<TwitterUser> collaborators;

  @JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
  static class CollabInvitation extends NotificationUserModelBase {
    @JsonField
    public List<InvitedCollaborator> invitedCollaborators;
  }

  @JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
  static class CollabTweet extends NotificationUserModelBase {
    @JsonField
    public List<TwitterUser> collaboratorUsers;
  }

  private static InvitedCollaborator invitedCollaborator(ApprovalStatus status, TwitterUser user) {
    return new InvitedCollaborator(
        status,
        user
    );
  }

  /**
   * The caller must pass a non-null users list. Every user is paired with the same status.
   */
  private static List<InvitedCollaborator> toInvitedCollaborators(List<TwitterUser> users, ApprovalStatus status) {
    return users.stream().map(user -> invitedCollaborator(status, user)).collect(Collectors.toList());
  }

  @Override
  public Collaborators getResult() {
    ArrayList<InvitedCollaborator> invitedCollabs = new ArrayList<>();

    // A non-null top-level list takes priority even when it is empty. For example,
    // invitedCollaborators = [] with two nested invitations contributes nothing.
    if (invitedCollaborators != null) {
      invitedCollabs.addAll(invitedCollaborators);
    } else if (collabInvitation != null && collabInvitation.invitedCollaborators != null) {
        invitedCollabs.addAll(collabInvitation.invitedCollaborators);
    }

    // collaborators of a Tweet are treated as accepted
    if (collaborators != null) {
      // Plain TwitterUser entries are wrapped as Accepted, so [u1, u2] becomes two
      // InvitedCollaborator entries.
      invitedCollabs.addAll(toInvitedCollaborators(collaborators, ApprovalStatus.Accepted));
    } else if (collabTweet != null && collabTweet.collaboratorUsers != null) {
        invitedCollabs.addAll(toInvitedCollaborators(collabTweet.collaboratorUsers, ApprovalStatus.Accepted));
    }

    // If neither source gives any entry, the result is null and never an empty Collaborators. One
    // invitation plus two collaborators gives three entries, with invitations first.
    if (invitedCollabs.isEmpty()) {
      return null;
    }

    return new Collaborators(invitedCollabs);
  }

}
