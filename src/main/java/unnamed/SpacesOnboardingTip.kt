/*
 * Enumerates onboarding tips: two general entries, then eight participant tips and eight host
 * tips. Seven cohost tips follow, mirroring the host ones except adding cohosts, and a final None
 * entry closes the list.
 */
package unnamed

enum class SpacesOnboardingTip {
    FleetlineFirstTime,
    FabStartYourSpace,
    ParticipantReactions,
    ParticipantReactionsColorSelector,
    ParticipantAvatar,
    ParticipantBrowseTwitter,
    ParticipantUnmuteMic,
    ParticipantFindTweets,
    ParticipantTapToShareTweets,
    ParticipantTweetFromSpace,
    HostAddCohostsGuestManagement,
    HostGetMorePeopleToJoin,
    HostTapAvatarToInviteToSpeak,
    HostFindTweetsToShare,
    HostTapToShareTweets,
    HostQuickViewSpeakerRequests,
    HostAddRemoveSpeakers,
    HostTweetFromSpace,
    CohostGetMorePeopleToJoin,
    CohostTapAvatarToInviteToSpeak,
    CohostFindTweetsToShare,
    CohostTapToShareTweets,
    CohostQuickViewSpeakerRequests,
    CohostAddRemoveSpeakers,
    CohostTweetFromSpace,
    None,
}
