package unnamed;

/**
 * The actions on a post that a limited-actions label can restrict (TweetLimitedActions.canPerform),
 * as the post's action sheet asks about them.
 */
public enum TweetAction2 {
    Reply,
    Retweet,
    QuoteTweet,
    Like,
    SendViaDm,
    ViewConversation,
    PinToProfile,
    ViewTweetActivity,
    ViewQuickPromote,
    ReactWithFleet,
    React,
    NativeShare,
    AddToBookmarks
}
