/*
 * Builds a local chat message that asks the viewer to follow the broadcaster. setBroadcast must
 * supply the broadcaster before createPrompt, which reads the broadcaster's name, username and
 * image but takes the ids from the user argument. shouldShowPrompt returns false until then. It
 * also returns false for the viewer's own broadcast and when both friendship flags are set.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.util.concurrent.TimeUnit;

import tv.periscope.android.api.PsUser;
import tv.periscope.model.chat.Message;
import tv.periscope.model.chat.MessageType;

public class BroadcasterFollowPrompt implements ChatPrompt {
    /**
     * Fifteen seconds, so getDisplayDurationMs returns 15000.
     */
    static final long DISPLAY_DURATION_MS =
            TimeUnit.SECONDS.toMillis(15);

    private TwitterUser broadcast;

    private final long userId;

    public BroadcasterFollowPrompt(long userId) {
        this.userId = userId;
    }

    public BroadcasterFollowPrompt(UserIdentifier owner) {
        this(owner.getId());
    }

    @Override
    public Message createPrompt(PsUser user) {
        return Message.builder()
                .type(MessageType.LocalPromptToFollowBroadcaster)
                .displayName(Preconditions2.checkNotNull(broadcast).name)
                .username(Preconditions2.checkNotNull(broadcast).getUsername())
                .userId(user.id)
                .twitterId(user.twitterId)
                .profileImageUrl(Preconditions2.checkNotNull(broadcast).profileImageUrl)
                .build();
    }

    @Override
    public boolean shouldShowPrompt(String location, String region) {
        // The location and region arguments play no part; the outcome depends only on the stored
        // broadcaster and the user id.
        return broadcast != null && userId != broadcast.userId &&
                !(FlagUtils2.isFlag1(broadcast.friendship) &&
                        FlagUtils2.isFlag800(broadcast.friendship));
    }

    @Override
    public long getDisplayDurationMs() {
        return DISPLAY_DURATION_MS;
    }

    public void setBroadcast(TwitterUser broadcast) {
        this.broadcast = broadcast;
    }
}
