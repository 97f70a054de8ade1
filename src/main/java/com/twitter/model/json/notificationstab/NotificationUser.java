package com.twitter.model.json.notificationstab;

import com.twitter.util.user.UserIdentifier;

import unnamed.ReactionType;
import unnamed.Builder;

public class NotificationUser {
    public UserIdentifier userId;
    public ReactionType reactionType;

    public NotificationUser(NotificationUserBuilder builder) {
        this.userId = builder.userId;
        this.reactionType = builder.reactionType;
    }

    /**
     * The defaults apply only when a setter is not called; toModel in the JSON container always
     * calls both, so its values come from fromId and fromKey.
     */
    public static final class NotificationUserBuilder extends Builder<NotificationUser> {
        public UserIdentifier userId = UserIdentifier.UNDEFINED;
        public ReactionType reactionType = ReactionType.Unknown;

        @Override
        protected NotificationUser createInstance() {
            return new NotificationUser(this);
        }

        public NotificationUserBuilder setUserId(long userId) {
            this.userId = UserIdentifier.fromId(userId);
            return this;
        }

        public NotificationUserBuilder setReactionType(String reactionType) {
            this.reactionType = ReactionType.Companion.fromKey(reactionType);
            return this;
        }
    }
}
