/*
 * Enumerates the actions a tweet can take, with None as the fallback, and converts an ordinal
 * index back to its constant.
 */
package unnamed;

public enum TweetActionType {
    None,
    Favorite,
    React,
    Retweet,
    Reply,
    ReplyDownVote,
    Follow,
    Unfollow,
    AutomaticTranslationSettings,
    AutomaticTranslationSource,
    ToggleFollow,
    ToggleFollowTopic,
    Delete,
    DeletePending,
    Share,
    Dismiss,
    AddRemoveFromList,
    Mute,
    Unmute,
    Block,
    Unblock,
    RemoveFromAutoblock,
    ShareViaDM,
    TwitterShare,
    ViewTweetAnalytics,
    ViewQuoteTweet,
    Pin,
    Unpin,
    ViewDebugDialog,
    Report,
    AddToBookmarks,
    RemoveFromBookmarks,
    AddRemoveFromFolders,
    CopyLinkToTweet,
    IDontLikeThisTweet,
    ViewConversation,
    MuteConversation,
    UnmuteConversation,
    PromotedDismissAd,
    PromotedAdsInfo,
    PromotedReportAd,
    PromotedShareVia,
    PromotedCopyLinkTo,
    MarkTweetPossiblySensitive,
    UnmarkTweetPossiblySensitive,
    RemoveTagFromMedia,
    DraftTweetId,
    ViewModeratedTweets,
    Moderate,
    Unmoderate,
    ServerFeedbackAction,
    ConversationControlEdu,
    ProtectedRetweetEdu,
    ContributeToBirdwatch,
    SendToTweetViewSandbox,
    SendToSpacesSandbox,
    SendToAudioSpace,
    ChangeConversationControl,
    AppealWarning,
    JoinSpace,
    RemoveMemberFromCommunity,
    HideTweetFromCommunity,
    TrustedFriendsRetweetEdu,
    Award,
    TrustedFriendsEditEducation;

    public boolean isShareViaDm() {
        // Matches only the ShareViaDM constant.
        return this.equals(ShareViaDM);
    }

    /**
     * Maps an ordinal back to a constant: with 65 constants, 0 gives None, 3 gives Retweet, and -1
     * or 65 fall back to None. Indices depend on declaration order, so reordering or inserting
     * constants changes what a stored index means.
     */
    public static TweetActionType fromIndex(int index) {
        if (index < 0 || index >= TweetActionType.values().length) {
            return TweetActionType.None;
        }
        return TweetActionType.values()[index];
    }
}
