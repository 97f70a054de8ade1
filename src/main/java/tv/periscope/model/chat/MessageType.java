package tv.periscope.model.chat;

/**
 * The kind of a chat message of a live broadcast, and the queue category it is delivered in.
 */
public enum MessageType {
    Unknown(Category.Channel),
    Chat(Category.Channel),
    Heart(Category.Heart),
    Join(Category.Channel),
    Location(Category.Channel),
    BroadcastEnded(Category.Channel),
    InviteFollowers(Category.Channel),
    BroadcastStartedLocally(Category.Channel),
    BroadcasterBlockedViewer(Category.Channel),
    BroadcastTip(Category.Channel),
    SharedOnTwitter(Category.Channel),
    SharedOnFacebook(Category.Channel),
    RetweetedOnTwitter(Category.Channel),
    Screenshot(Category.Channel),
    ShowFollowCTA(Category.Channel),
    ShowShareCTA(Category.Channel),
    LocalPromptToFollowBroadcaster(Category.Channel),
    LocalPromptToShareBroadcast(Category.Channel),
    LocalPromptModeration(Category.Channel),
    LocalPromptConviction(Category.Channel),
    LocalPromptReplayScrubbing(Category.Channel),
    LocalPromptSuperHearts(Category.Channel),
    LocalPromptGenericMessage(Category.Channel),
    ModeratorVerdict(Category.Channel),
    JuryVerdict(Category.Channel),
    VoteTimeout(Category.Channel),
    ShouldReportGuestUser(Category.Channel),
    HydraControlMessage(Category.Channel),
    AudioSpaceSharing(Category.Channel),
    FirstGiftSent(Category.Channel),
    GiftMessage(Category.Channel),
    Block(Category.Channel),
    Unblock(Category.Channel),
    ModeratorMutedMessage(Category.Channel),
    ModeratorUnmutedMessage(Category.Channel),
    Transcription(Category.Channel);

    /** The queue a message is delivered in; old items of a long queue are treated as history. */
    public enum Category {
        Channel(10_000L, 100),
        Heart(3_000L, 30);

        /** How long after the session end an item still counts as live, in milliseconds. */
        public final long maxAge;
        /** The queue length past which older items count as history. */
        public final int maxQueueSize;

        Category(long maxAge, int maxQueueSize) {
            this.maxAge = maxAge;
            this.maxQueueSize = maxQueueSize;
        }
    }

    /** The commenting penalty that a message tells of. */
    public enum SentenceType {
        CommentingDisabled,
        CommentingSuspended,
        GlobalCommentingDisabled,
        GlobalCommentingSuspended,
        CommentingSuspendedByModerator,
        CommentingRestoredByModerator;

        /** Whether the sentence takes commenting away. */
        public static boolean isRestriction(SentenceType type) {
            return type != CommentingRestoredByModerator;
        }

        /** Whether a moderator's sentence, which replaces a pending one. */
        public static boolean isReplacing(SentenceType type) {
            return type == CommentingSuspendedByModerator || type == CommentingRestoredByModerator;
        }

        /** Whether a pending sentence may be replaced by a later one. */
        public static boolean isReplaceable(SentenceType type) {
            return isRestriction(type);
        }
    }

    /** Why a viewer was reported. */
    public enum ReportType {
        Spam,
        Abusive,
        SexualContent,
        Other,
        GroupModeration
    }

    /** The state of the chat connection, as a chat listener is told of it. */
    public enum Status {
    }

    /** A moderator's vote on a reported message. */
    public enum Verdict {
        LooksOK,
        NotOK,
        NotSure
    }

    /** The outcome of a jury's vote on a reported message. */
    public enum JuryVerdict {
        Spam,
        Abusive,
        SexualContent,
        LooksOk
    }

    public final Category category;

    MessageType(Category category) {
        this.category = category;
    }
}
