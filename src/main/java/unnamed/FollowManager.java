/*
 * Forwards follow and unfollow requests for a conversation id to the participant manager, with no
 * added logic.
 */
package unnamed;

public class FollowManager {
    private final ParticipantManager client;

    public FollowManager(ParticipantManager client) {
        this.client = client;
    }

    public void follow(String conversationId) {
        this.client.follow(conversationId);
    }

    public void unfollow(String conversationId) {
        this.client.unfollow(conversationId);
    }
}
