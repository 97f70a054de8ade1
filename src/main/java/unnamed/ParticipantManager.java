/*
 * Declares a store of PsUser participants for a room session. It covers keeping the participant
 * list up to date, mute, block and follow checks for each room, speaker and pending checks, access
 * requests, leaving a room, and the session's ids and state.
 */
package unnamed;

import java.util.List;
import java.util.Set;

import tv.periscope.android.api.PsUser;
import tv.periscope.chatman.api.Occupant;

/**
 * Inherits the KeyValueStoreBase contract with PsUser as its value type.
 */
public interface ParticipantManager extends KeyValueStoreBase<PsUser> {
    boolean isMuted(String roomId, String userId);

    List<PsUser> getParticipants();

    Set<String> getBlockedIds(String roomId);

    Set<String> getFollowingIds(String roomId);

    /**
     * Takes a room id and fetch options and returns string ids rather than PsUser objects.
     */
    List<String> fetchList(String roomId, FetchOptions fetchOptions);

    boolean hasPending(String userId);

    PsUser getSelf();

    ParticipantState getState();

    String getSessionId();

    String getRoomId();

    boolean isFollowing(String roomId, String userId);

    boolean isBlocked(String roomId, String userId);

    boolean isSpeaker(String userId);

    /**
     * The bulk form of unmute, taking a list of user ids.
     */
    void unmuteAll(List<String> userIds);

    void addEvent(String roomId, String userId, long uuid, boolean flag);

    void addParticipant(PsUser user);

    void setState(ParticipantState participantState);

    void removeParticipant(PsUser user);

    void clear2();

    void mute(String userId);

    /**
     * Passes chat occupants for a room and user, kept as Occupant objects rather than PsUser.
     */
    void notifyOccupants(String roomId, String userId, List<Occupant> occupants);

    void addAll(List<PsUser> items);

    void removeUser(String userId);

    void unblock(String userId);

    void updateAll(List<PsUser> items);

    /**
     * Takes a room id, a user id and two separate PsUser lists.
     */
    void updateParticipants(String roomId, String userId, List<PsUser> users, List<PsUser> otherUsers);

    void unfollow(String userId);

    void unmute(String userId);

    void setParticipants(List<PsUser> participants);

    /**
     * Returns an AccessResult instead of void, so the caller learns the outcome of a user's access
     * request in a room.
     */
    AccessResult requestAccess(String roomId, String userId, boolean flag);

    void leave(String roomId);

    String getCurrentUserId();
}
