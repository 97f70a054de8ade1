/*
 * The data contract for communities: search, creation, editing of name, description, access,
 * banner, theme and rules, moderation, membership, invitations and timeline paging. Network-style
 * calls return RxJava results, while a few cache-level calls answer synchronously. The interface
 * itself requires no call order. Caching and threading are left entirely to implementations.
 */
package unnamed

import android.graphics.Point
import io.reactivex.Single

/**
 * Most calls return a Single. getCachedCommunities and getTweetCommunity answer directly,
 * while setLastVisited, setPinnedPosition and clearCache return nothing.
 */
interface CommunityRepository2 {
    fun getCachedCommunities(): List<Community2>

    /**
     * When bottomCursor is omitted, null is passed. Callers page by passing a cursor back in.
     */
    fun queryCommunities(
        query: String,
        bottomCursor: String? = null
    ): Single<List<Community2>>

    fun searchModerators(communityRestId: String, query: String): Single<List<CommunityUser>>

    fun suggestMembers(communityRestId: String, prefix: String): Single<List<MemberSuggestion>>

    fun checkEligibility(args: MediaRequest): Single<Boolean>

    fun fetchCommunity(communityRestId: String): Single<Community2>

    fun fetchDetails(communityRestId: String): Single<PendingJoinRequestsState>

    fun fetchJoinPolicy(communityRestId: String): Single<JoinRequestEvent>

    fun canCreateCommunity(): Single<Boolean>

    /**
     * Unlike createCommunityWithAccess, this takes a communityRestId as well as a name and
     * description.
     */
    fun createCommunity(communityRestId: String, name: String, description: String): Single<Community2>

    fun createCommunityWithAccess(
        name: String,
        purpose: String,
        communityAccess: AccessLevel2
    ): Single<Community2>

    fun archiveCommunity(communityRestId: String): Single<Community2>

    fun deleteCommunity(communityRestId: String): Single<Community2>

    fun renameCommunity(
        communityId: String,
        communityName: String
    ): Single<Community2>

    fun updateAccess(
        communityRestId: String,
        communityAccess: AccessLevel2
    ): Single<Community2>

    fun updateDescription(
        communityId: String,
        communityDescription: String
    ): Single<Community2>

    /**
     * It shares ModerationCaseArgs with fetchSettings, so both calls are keyed by the same
     * argument type.
     */
    fun getMemberCount(args: ModerationCaseArgs): Single<Int>

    /**
     * thumbnailSalientPoint is a nullable android.graphics.Point, so a banner can be updated
     * without one.
     */
    fun updateBanner(
        communityRestId: String,
        banner: EditableImage,
        thumbnailSalientPoint: Point?
    ): Single<Community2>

    fun updateRule(
            communityRestId: String,
            ruleId: String,
            name: String,
            description: String
    ): Single<Community2>

    /**
     * ruleIds is a List, so the order of its elements is the order handed to the implementation.
     */
    fun reorderRules(
            communityRestId: String,
            ruleIds: List<String>
    ): Single<Community2>

    fun fetchRule(
            communityRestId: String,
            ruleId: String
    ): Single<Community2>

    fun updateTheme(
        communityId: String,
        communityTheme: BottomSheetType
    ): Single<Community2>

    /**
     * The observe methods return io.reactivex.Observable streams rather than a single result.
     */
    fun observeChanges(): io.reactivex.Observable<ConstantFunction>

    /**
     * invalidateCache is passed straight to the implementation. Callers choose per subscription.
     */
    fun observeCommunity(communityRestId: String, invalidateCache: Boolean): io.reactivex.Observable<Community2>

    fun observeMembership(communityRestId: String): io.reactivex.Observable<Community2>

    /**
     * The user is identified by a Long here, while inviteUser takes its user ID as a String.
     */
    fun updateMemberRole(
        communityRestId: String,
        userId: Long,
        role: CommunityRole
    ): Single<CommunityUpdateRoleResult>

    fun inviteUser(communityRestId: String, invitedUserId: String): Single<InviteResult>

    fun setLastVisited(community: Community2, timestamp: Long)

    fun joinCommunity(communityRestId: String): Single<Community2>

    fun fetchTimelineTweets(communityRestId: String, type: ParticipantRole, bottomCursor: String?): Single<CommunityTimelinePage>

    fun setPinnedPosition(community: Community2, position: Int)

    /**
     * This returns TweetCommunityResult directly, not wrapped in a Single, so callers get the
     * answer synchronously.
     */
    fun getTweetCommunity(tweetId: String): TweetCommunityResult

    fun fetchSettings(args: ModerationCaseArgs): Single<List<CommunityModerationTweetCase>>

    /**
     * caseId may be null. The result pairs the report list with a Boolean.
     */
    fun fetchReportedCases(caseId: String?, nextPage: Boolean): Single<TwoTuple<List<CommunityTweetReport>, Boolean>>

    fun listCommunities(args: CommunitiesMembershipSliceQueryArgs): Single<List<Community2>>

    fun clearCache()

}
