package unnamed

import android.graphics.Point

/**
 * Most calls return a SingleResult. getCachedCommunities and getTweetCommunity answer directly,
 * while setLastVisited, setPinnedPosition and clearCache return nothing.
 */
interface CommunityRepository2 {
    fun getCachedCommunities(): List<Community2>

    fun queryCommunities(
        query: String,
        bottomCursor: String? = null
    ): SingleResult<List<Community2>>

    fun searchModerators(communityRestId: String, query: String): SingleResult<List<CommunityUser>>

    fun suggestMembers(communityRestId: String, prefix: String): SingleResult<List<MemberSuggestion>>

    fun checkEligibility(args: MediaRequest): SingleResult<Boolean>

    fun fetchCommunity(communityRestId: String): SingleResult<Community2>

    fun fetchDetails(communityRestId: String): SingleResult<PendingJoinRequestsState>

    fun fetchJoinPolicy(communityRestId: String): SingleResult<JoinRequestEvent>

    fun canCreateCommunity(): SingleResult<Boolean>

    /**
     * Unlike createCommunityWithAccess, this takes the rest id and a description instead of an
     * access level.
     */
    fun createCommunity(communityRestId: String, name: String, description: String): SingleResult<Community2>

    fun createCommunityWithAccess(
        name: String,
        purpose: String,
        communityAccess: AccessLevel2
    ): SingleResult<Community2>

    fun archiveCommunity(communityRestId: String): SingleResult<Community2>

    fun deleteCommunity(communityRestId: String): SingleResult<Community2>

    fun renameCommunity(
        communityId: String,
        communityName: String
    ): SingleResult<Community2>

    fun updateAccess(
        communityRestId: String,
        communityAccess: AccessLevel2
    ): SingleResult<Community2>

    fun updateDescription(
        communityId: String,
        communityDescription: String
    ): SingleResult<Community2>

    fun getMemberCount(args: ModerationCaseArgs): SingleResult<Int>

    fun updateBanner(
        communityRestId: String,
        banner: EditableImage,
        thumbnailSalientPoint: Point?
    ): SingleResult<Community2>

    fun updateRule(
            communityRestId: String,
            ruleId: String,
            name: String,
            description: String
    ): SingleResult<Community2>

    fun reorderRules(
            communityRestId: String,
            ruleIds: List<String>
    ): SingleResult<Community2>

    fun fetchRule(
            communityRestId: String,
            ruleId: String
    ): SingleResult<Community2>

    fun updateTheme(
        communityId: String,
        communityTheme: BottomSheetType
    ): SingleResult<Community2>

    /**
     * The observe methods return io.reactivex.Observable streams rather than a single result.
     */
    fun observeChanges(): io.reactivex.Observable<ConstantFunction>

    /**
     * Cache invalidation is chosen by the caller on each call.
     */
    fun observeCommunity(communityRestId: String, invalidateCache: Boolean): io.reactivex.Observable<Community2>

    fun observeMembership(communityRestId: String): io.reactivex.Observable<Community2>

    /**
     * The user id is a Long here, while inviteUser takes it as a String.
     */
    fun updateMemberRole(
        communityRestId: String,
        userId: Long,
        role: CommunityRole
    ): SingleResult<CommunityUpdateRoleResult>

    fun inviteUser(communityRestId: String, invitedUserId: String): SingleResult<InviteResult>

    fun setLastVisited(community: Community2, timestamp: Long)

    fun joinCommunity(communityRestId: String): SingleResult<Community2>

    fun fetchTimelineTweets(communityRestId: String, type: ParticipantRole, bottomCursor: String?): SingleResult<CommunityTimelinePage>

    fun setPinnedPosition(community: Community2, position: Int)

    fun getTweetCommunity(tweetId: String): TweetCommunityResult

    fun fetchSettings(args: ModerationCaseArgs): SingleResult<List<CommunityModerationTweetCase>>

    fun fetchReportedCases(caseId: String?, nextPage: Boolean): SingleResult<TwoTuple<List<CommunityTweetReport>, Boolean>>

    fun listCommunities(args: CommunitiesMembershipSliceQueryArgs): SingleResult<List<Community2>>

    fun clearCache()

}
