/*
 * Coordinates community operations by forwarding each call to one injected request object. For
 * many calls that return a Community2, it writes that result into the shared in-memory sink before
 * the caller sees it. That sink is the state the methods share: observeCommunity and
 * observeMembership read it first and then follow its per-id updates, so writes from the mutating
 * methods reach those streams. Some results also send true to joinStateEventDispatcher, and the
 * membership check is wrapped in a tracing span.
 */
package unnamed

import android.graphics.Point
import io.reactivex.Observable
import io.reactivex.Completable

/**
 * Every dependency is held for the object's lifetime. communitiesMemoryDataSourceSink is the one
 * written by many methods, and initialUser decides whose membership lists get cached.
 */
class CommunityRepositoryImpl(
    private val hasMembershipDataSource: BooleanHttpRequest,
    private val hasMembershipDataSourceGenerated: MediaRequestLoader,
    private val membershipDataSource: MembershipDataSource,
    private val communitiesMemoryDataSourceSink: CommunitiesMemoryDataSourceSink,
    private val infoDataSource: StringRequestOperation,
    private val typeaheadDataSource: TypeaheadDataSource,
    private val joinCommunityDataSource: CommunityFetcher,
    private val leaveCommunityDataSource: LeaveCommunityDataSource,
    private val inviteUserDataSource: InviteUserDataSource,
    private val joinStateEventDispatcher: JoinStateEventDispatcher,
    private val updateThemeDataSource: QueryUpdateTheme,
    private val updateNameDataSource: UpdateCommunityNameRequest,
    private val updateDescriptionDataSource: UpdateDescriptionDataSource,
    private val updateBannerDataSource: UpdateBannerDataSource,
    private val removeBannerDataSource: TextRequestFetcher,
    private val bannerUploader: CommunityBannerUploader,
    private val reportFlowStateEmitter: BooleanStateStream,
    private val communityCreateRequester: CommunityCreateRequester,
    private val createCommunityDataSource: CreateCommunityRequest,
    private val reorderRulesDataSource: ReorderRulesFetcher,
    private val createRuleDataSource: CreateRuleRequest,
    private val updateRuleDataSource: UpdateRuleRequest,
    private val removeRuleDataSource: RemoveRuleRequest,
    private val updateAccessDataSource: UpdateAccessDataSource,
    private val joinRequestsDataSource: JoinRequestsQuery,
    private val communityModerationTweetCasesSliceDataSource: RequestArgsMapper,
    private val communityModerationTweetCaseReportsSliceDataSource: PagedUserListFetcher,
    private val communityModerationTweetCasesReportCountDataSource: RequestCountFetcher,
    private val initialUser: TwitterUser,
    private val memberSliceDataSource: MemberSliceDataSource,
    private val updateRoleDataSource: UpdateRoleJob,
    private val requestToJoinDataSource: StringRequestFetcher,
    private val userSearchDataSource: CommunitySearchRequest,
    private val communitiesSearchDataSource: CommunitiesSearchSliceFetcher,
    private val approveJoinRequestDatasource: ApproveJoinRequestFetcher,
    private val communityModerationKeepTweetDataSource: CommunityModerationKeepTweetDataSource,
    private val denyJoinRequestDatasource: DenyJoinRequestDataSource,
    private val tracer: TracerSpanFactory,
) : CommunityRepository2 {

    // Sends name, purpose and access level in one request. On success the created community is put
    // in the cache, so cached readers have it without a separate fetch; on error nothing is
    // cached.
    override fun createCommunity(name: String, purpose: String, communityAccess: AccessLevel2): Single<Community2> {
        return createCommunityDataSource
            .execute(CreateCommunityParams(name, purpose, communityAccess))
            .doOnSuccess { community ->
                communitiesMemoryDataSourceSink.put(community)
            }
    }

    // Returns the remote result without writing it to the cache, unlike observeCommunity, which
    // uses the same request and caches what it gets.
    override fun fetchCommunity(communityRestId: String): Single<Community2> {
        return infoDataSource.execute(communityRestId)
    }

    override fun searchMembers(
        communityRestId: String,
        prefix: String,
    ): Single<List<UserCommunityRelationship>> {
        return typeaheadDataSource.execute(
            TypeaheadRequestData(
                communityRestId = communityRestId,
                query = prefix,
            )
        )
    }

    // Runs the request for tweetId and caches the community it returns, then drops the value, so
    // callers only learn completion or failure.
    override fun getTweetCommunity(tweetId: String): Completable {
        return communityModerationKeepTweetDataSource
            .execute(tweetId)
            .doOnSuccess { community ->
                communitiesMemoryDataSourceSink.put(community)
            }
            .ignoreElement()
    }

    // ruleIds goes out unchanged as the requested order, and the community returned by the server,
    // not a locally reordered copy, is what gets cached.
    override fun reorderRules(communityRestId: String, ruleIds: List<String>): Single<Community2> {
        return reorderRulesDataSource.execute(
            ReorderRulesParams(
                communityId = communityRestId,
                isOrder = ruleIds,
            )
        ).doOnSuccess { community ->
            communitiesMemoryDataSourceSink.put(community)
        }
    }

    // This overload sends a rule, with the description as details, for an existing community and
    // caches the updated community that comes back.
    override fun createCommunity(communityRestId: String, name: String, description: String): Single<Community2> {
        return createRuleDataSource.execute(CreateRuleParams(
            communityId = communityRestId,
            name = name,
            details = description,
        )).doOnSuccess { community ->
            communitiesMemoryDataSourceSink.put(community)
        }
    }

    // Passes bottomCursor through for paging, forwarding null as is; results are not cached.
    override fun queryCommunities(query: String, bottomCursor: String?): Single<List<Community2>> =
        communitiesSearchDataSource.execute(SearchParams(query, bottomCursor))

    // Caches the community returned after the access change, so later cache reads carry the new
    // access level.
    override fun updateAccess(communityRestId: String, communityAccess: AccessLevel2): Single<Community2> {
        return updateAccessDataSource
            .execute(
                UpdateAccessParams(
                    communityId = communityRestId,
                    access = communityAccess
                )
            )
            .doOnSuccess { community ->
                communitiesMemoryDataSourceSink.put(community)
            }
    }

    // Reads only memory, never the network. The result is a new list in ascending createdAt order,
    // and sortedWith keeps the sink's order among entries with equal createdAt.
    override fun getCachedCommunities(): List<Community2> {
        return communitiesMemoryDataSourceSink
            .getAll()
            .sortedWith(
                compareBy { it.createdAt }
            )
    }

    // Mutates the passed object in place by storing currentTime in its memberCount field, then
    // writes the same object back so cache observers see the change; this runs synchronously on
    // the caller's thread.
    override fun setLastVisited(community: Community2, currentTime: Long) {
        community.memberCount = currentTime
        communitiesMemoryDataSourceSink.put(community)
    }

    // On success the returned community is cached and then true is dispatched; on error neither
    // happens.
    override fun deleteCommunity(communityRestId: String): Single<Community2> {
        return joinCommunityDataSource.execute(communityRestId)
            .doOnSuccess { community ->
                communitiesMemoryDataSourceSink.put(community)
                // Comes after the put, so the cache write is issued before join state listeners
                // are notified.
                joinStateEventDispatcher.dispatch(true)
            }
    }

    override fun listCommunities(args: CommunitiesMembershipSliceQueryArgs): Single<List<Community2>> {
        return membershipDataSource.execute(args).doOnSuccess { memberships ->
            // only put in memory if these are actually memberships of the current user
            if (args.userIdentifier == initialUser.userIdentifier) {
                // putAll stores the whole page at once. For example, args for user 42 while
                // initialUser is 7 returns the list to the caller without touching the cache.
                communitiesMemoryDataSourceSink.putAll(memberships)
            }
        }
    }

    override fun updateMemberRole(
        communityRestId: String,
        userId: Long,
        role: CommunityRole,
    ): Single<CommunityUpdateRoleResult> {
        // The result wraps the community; only data.community is cached, and the rest of the
        // result goes to the caller unchanged.
        return updateRoleDataSource.execute(
            UpdateRoleParam(
                communityRestId = communityRestId,
                memberId = userId,
                role = role,
            )
        ).doOnSuccess { data ->
            communitiesMemoryDataSourceSink.put(data.community)
        }
    }

    override fun fetchTimelineTweets(
        communityRestId: String,
        type: TweetsFilter,
        bottomCursor: String?,
    ): Single<MemberSlice> {
        // bottomCursor becomes the cursor field, with null forwarded as is, and the slice is not
        // cached.
        return memberSliceDataSource.execute(
            MemberSliceArgs(
                communityRestId = communityRestId,
                filter = type,
                cursor = bottomCursor,
            )
        )
    }

    override fun updateBanner(
        communityRestId: String,
        banner: EditableImage,
        thumbnailSalientPoint: Point,
    ): Single<Community2> {
        // The steps run in order: the banner is uploaded with its salient point, and only the
        // media id it yields is sent in the update request. If the upload fails, the update never
        // runs and nothing is cached.
        return bannerUploader.uploadBanner(banner, thumbnailSalientPoint)
            .flatMap { mediaId ->
                updateBannerDataSource
                    .execute(
                        UpdateBannerParams(
                            communityId = communityRestId,
                            mediaId = mediaId,
                        )
                    )
                    .doOnSuccess { community ->
                        communitiesMemoryDataSourceSink.put(community)
                    }
            }
    }

    override fun setPinnedPosition(community: Community2, newPosition: Int) {
        val invites = community.invites
        // Only an Invited value carries a position to set; for any other invite state the position
        // is ignored, but the community is still written back below.
        if (invites is CommunityInvites.Invited) {
            invites.position = newPosition
        }
        communitiesMemoryDataSourceSink.put(community)
    }

    override fun checkEligibility(args: MediaRequest): Single<Boolean> {
        // The switch is read when this method is called, not on subscription, so the source is
        // fixed for the returned Single. Both branches create a span sampled at ten percent, and
        // the !! throws right away if startTrace yields null.
        return if (ValidationLimits.switches.isEnabled()) {
            applyTrace(
                hasMembershipDataSourceGenerated.execute(args),
                tracer.startTrace(
                    "apollo-c9s-has-community-membership",
                    samplingRate = TraceFactory.SamplingRate.TEN_PERCENT_REPORT,
                )!!
            )
        } else {
            applyTrace(
                hasMembershipDataSource.execute(args),
                tracer.startTrace(
                    "original-c9s-has-community-membership",
                    samplingRate = TraceFactory.SamplingRate.TEN_PERCENT_REPORT,
                )!!
            )
        }
    }

    // Returns the count straight from the request; nothing is cached.
    override fun getMemberCount(args: RequestArgs): Single<Int> {
        return communityModerationTweetCasesReportCountDataSource.execute(args)
    }

    override fun inviteUser(
        communityRestId: String,
        invitedUserId: String,
    ): Single<InviteUserResult> {
        // Returns the invite result as the request produces it, without updating the cache.
        return inviteUserDataSource.execute(
            InviteUserArgs(
                communityRestId = communityRestId,
                userId = invitedUserId
            )
        )
    }

    override fun removeCommunityRule(
        communityRestId: String,
        ruleId: String,
    ): Single<Community2> {
        // Caches the community returned after the rule is removed.
        return removeRuleDataSource
            .execute(
                RemoveRuleParam(
                communityRestId = communityRestId,
                ruleRestId = ruleId,
                )
            )
            .doOnSuccess { community -> communitiesMemoryDataSourceSink.put(community) }
    }

    override fun updateCommunityRule(
        communityRestId: String,
        ruleId: String,
        name: String,
        description: String,
    ): Single<Community2> {
        // The description is sent as details, and the updated community returned is cached.
        return updateRuleDataSource.execute(
            UpdateRuleParam(
                communityRestId = communityRestId,
                ruleRestId = ruleId,
                name = name,
                details = description,
            )
        ).doOnSuccess { community ->
            communitiesMemoryDataSourceSink.put(community)
        }
    }

    override fun canCreateCommunity(): Single<Boolean> {
        return communityCreateRequester.canCreate()
    }

    override fun fetchJoinPolicy(communityRestId: String): Single<JoinRequestEvent> {
        return requestToJoinDataSource.execute(communityRestId).doOnSuccess { result ->
            // update community in cache
            if (result is JoinRequestEvent.Success) {
                // A Success with a null community caches nothing and dispatches nothing, and other
                // result types pass through untouched.
                result.community?.let { community ->
                    communitiesMemoryDataSourceSink.put(community)
                    // dispatch the join state change
                    joinStateEventDispatcher.dispatch(true)
                }
            }
        }
    }

    override fun fetchSettings(args: RequestArgs): Single<List<CommunityModerationTweetCase>> {
        return communityModerationTweetCasesSliceDataSource.execute(args)
    }

    override fun updateTheme(communityId: String, communityTheme: BottomSheetType): Single<Community2> {
        return updateThemeDataSource
            .execute(
                UpdateThemeParams(
                    communityId = communityId,
                    theme = communityTheme,
                )
            ).doOnSuccess {
                // The same write-through as the other update methods: the returned community
                // replaces the cached one.
                communitiesMemoryDataSourceSink.put(it)
            }
    }

    override fun updateDescription(communityId: String, communityDescription: String): Single<Community2> {
        return updateDescriptionDataSource
            .execute(
                UpdateDescriptionParams(
                    communityId = communityId,
                    description = communityDescription,
                )
            )
            .doOnSuccess { community ->
                communitiesMemoryDataSourceSink.put(community)
            }
    }

    // Emits the cached copy when the cache holds one, otherwise a fresh server copy, and then
    // follows cache updates for the id. With invalidateCache true and a cache hit, the cached
    // value comes first and a server copy follows; with a cache miss the server is asked only
    // once, whatever invalidateCache is.
    override fun observeCommunity(
        communityRestId: String,
        invalidateCache: Boolean
    ): Observable<Community2> {
            // fromServer is cold: each subscription runs a new request, which is why the chain
            // below must subscribe to it at most once. Each successful fetch is cached before it
            // is emitted.
            val fromServer = infoDataSource.execute(communityRestId)
                .flatMapObservable { community ->
                    communitiesMemoryDataSourceSink.put(community)
                    Observable.just(community)
                }
        // concat subscribes to observeById only after the first source completes, so cache updates
        // are followed only after the initial value and any refetch finish. An error in the first
        // part ends the stream before that.
        return Observable
            .concat(
                // cached community (or a remote fetch when none is cached), then later cache updates
                communitiesMemoryDataSourceSink
                    .queryFlow(CachedCommunityQuery(communityRestId))
                    .toObservable()
                    .map { TwoTuple(first = false, second = it) }
                    .switchIfEmpty(
                        fromServer.map {
                            // true marks a value that came from the server, which the flatMap
                            // below uses to skip a repeat fetch.
                            TwoTuple(first = true, second = it)
                        }
                    )
                    .flatMap { (usedServerData, cached) ->
                        // Prevent second server hit if previous switchIfEmpty did it
                        val nextFromServer = if (invalidateCache && !usedServerData) fromServer
                        else Observable.empty()
                        // Example: with invalidateCache true, a cache hit gives (false, cached),
                        // which emits cached and then the server copy; a cache miss gives (true,
                        // fetched), which emits fetched only.
                        Observable.merge(
                            Observable.just(cached),
                            nextFromServer
                        )
                    },
                communitiesMemoryDataSourceSink.observeById(communityRestId)
            )
    }

    // Has the same cached-then-updates order as observeCommunity but never calls the server.
    override fun observeMembership(communityRestId: String): Observable<Community2> {
        return Observable.concat(
            communitiesMemoryDataSourceSink.queryFlow(CachedCommunityQuery(communityRestId)).flatMapObservable {
                Observable.just(it)
            },
            communitiesMemoryDataSourceSink.observeById(communityRestId)
        )
    }

    // Exposes the sink's event stream directly, with no transformation.
    override fun queryCommunities(): EventStream<CommunityEvent> {
        return communitiesMemoryDataSourceSink.observeEvents()
    }

    // Matches deleteCommunity: on success only, it caches the returned community and then
    // dispatches true.
    override fun archiveCommunity(communityRestId: String): Single<Community2> {
        return leaveCommunityDataSource.execute(communityRestId)
            .doOnSuccess { community ->
                communitiesMemoryDataSourceSink.put(community)
                joinStateEventDispatcher.dispatch(true)
            }
    }

    override fun fetchDetails(communityRestId: String): Single<PendingJoinRequestsState> {
        return joinRequestsDataSource
            .execute(JoinRequestsQueryArgs(communityRestId))
    }

    // Leaves communitiesMemoryDataSourceSink alone and only pushes true to reportFlowStateEmitter.
    override fun clearCache() {
        reportFlowStateEmitter.push(true)
    }

    override fun fetchReportedCases(
        caseId: String,
        nextPage: Boolean,
    ): Single<TwoTuple<List<CommunityTweetReport>, Boolean>> {
        // nextPage is forwarded as a flag, and the second element of the returned pair comes from
        // the request unchanged.
        return communityModerationTweetCaseReportsSliceDataSource
            .execute(
                CaseReportSliceArgs(
                    caseId = caseId,
                    nextPage = nextPage,
                )
            )
    }

    override fun searchModerators(
        communityRestId: String,
        query: String,
    ): Single<List<CommunityUser>> {
        // The arguments are positional, communityRestId then query, so their order must match
        // UserSearchParams.
        return userSearchDataSource.execute(
            UserSearchParams(
                communityRestId,
                query,
            )
        )
    }

    // Sends communityRestId to removeBannerDataSource and caches the returned community; unlike
    // deleteCommunity and archiveCommunity, it dispatches no join state event.
    override fun joinCommunity(communityRestId: String): Single<Community2> {
       return removeBannerDataSource.execute(communityRestId)
           .doOnSuccess { community ->
               communitiesMemoryDataSourceSink.put(community)
           }
    }

    // Caches the renamed community that the server returns.
    override fun renameCommunity(communityId: String, communityName: String): Single<Community2> {
        return updateNameDataSource
            .execute(
                UpdateNameParams(
                    communityId = communityId,
                    name = communityName,
                )
            ).doOnSuccess { community ->
                communitiesMemoryDataSourceSink.put(community)
            }
    }

    // Ties a span to the Single's lifecycle: start on subscribe, a normal stop on success and a
    // failure stop on error. Each new subscription calls start again on the same span object.
    private fun applyTrace(
        source: Single<Boolean>,
        span: TracedSpan,
    ): Single<Boolean> {
        return source
            .doOnSubscribe {
                span.start()
            }
            .doOnSuccess {
                span.stop()
            }
            .doOnError {
                span.stop(StopType.FAILURE)
            }
    }
}
