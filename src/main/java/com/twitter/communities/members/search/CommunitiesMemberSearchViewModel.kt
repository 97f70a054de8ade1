/*
 * Drives a community member search screen. Each query from the dispatcher runs a repository
 * search, and the outcome becomes the members list and loading state of MemberSearchViewState. A
 * member action either marks the member in removeMemberId and emits a removal event, or asks for
 * confirmation and then sends a role update. That update's start, success and failure each rewrite
 * state through ModeratorStateReducers and emit a completion event. A later refresh flagged as
 * coming from an action, while removeMemberId is set, refetches the community to store a lowered
 * member count, filters the removed member out and clears the id.
 */
package com.twitter.communities.members.search

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.communities.subsystem.api.args.CommunitiesMemberSearchContentViewArgs
import io.reactivex.Completable
import io.reactivex.Single
import unnamed.MemberSearchViewState
import unnamed.CommunityThemeResponse
import unnamed.CommunityMember
import unnamed.CommunityUpdateRoleResult
import unnamed.MemberEditModeratorAction
import unnamed.UserEvent
import unnamed.TwitterUser
import unnamed.StreamBuilder
import unnamed.ReleaseCompletable
import unnamed.LoadingState
import unnamed.ModeratorStateReducers
import unnamed.CommunitiesRepository
import unnamed.QueryDispatcher
import unnamed.UnitValue

/**
 * The screen starts from a default MemberSearchViewState, and releaseCompletable is handed to the
 * base class together with it.
 */
class CommunitiesMemberSearchViewModel(
    private val contentViewArgs: CommunitiesMemberSearchContentViewArgs,
    private val communitiesRepository: CommunitiesRepository,
    queryDispatcher: QueryDispatcher,
    releaseCompletable: ReleaseCompletable
) : MviViewModel<MemberSearchViewState>(releaseCompletable, MemberSearchViewState()) {

    init {
        // switchMapSingle drops a pending search when a new query arrives, so only the latest
        // query's results reach the state. runSearch writes the query and loading state as soon as
        // each query is taken.
        val searchResults = queryDispatcher.observe().switchMapSingle { runSearch(it) }

        weaveObservable(searchResults, SearchWeaverSetup(this))
    }

    private class SearchWeaverSetup(
        private val model: CommunitiesMemberSearchViewModel
    ) : (StreamBuilder<MemberSearchViewState, SearchState>) -> Unit {
        override fun invoke(builder: StreamBuilder<MemberSearchViewState, SearchState>) {
            // Each SearchState from the observable is handed to a fresh QueryStateHandler.
            builder.contributeStream { QueryStateHandler(model).handleQueryState(it) }
        }
    }

    private class QueryStateHandler(private val model: CommunitiesMemberSearchViewModel) {
        fun handleQueryState(searchState: SearchState) {
            // Empty clears the members with IDLE, and Content shows its members as READY. Idle,
            // which runSearch yields on a search error, clears the members and sets FAILED. Any
            // other case leaves state unchanged.
            when (searchState) {
                is SearchState.Empty -> model.setState(model::ClearedStateReducer)
                is SearchState.Content -> model.setState(com.twitter.communities.members.search.ReadyStateReducer(searchState)::invoke)
                is SearchState.Idle -> model.setState(model::FailedStateReducer)
                else -> {}
            }
        }
    }

    fun onMemberActionClicked(
        user: TwitterUser,
        action: MemberEditModeratorAction
    ) {
        // Removal skips confirmation and sets removeMemberId before the event, so a later
        // onRefreshed(true) knows which member to drop. Any other action emits a confirmation
        // event that carries onEditModeratorActionClicked as the callback to run once confirmed.
        val event = when (action) {
            MemberEditModeratorAction.REMOVE_MEMBER -> {
                setState(RemoveMemberReducer(user)::invoke)
                UserEvent.RemoveMember(user.userId, contentViewArgs.community.restId)
            }
            else -> UserEvent.DisplayRoleConfirmation(user, action, ::onEditModeratorActionClicked)
        }

        emitEvent(event)
    }

    internal fun onEditModeratorActionClicked(
        user: TwitterUser,
        action: MemberEditModeratorAction
    ) {
        // The role sent comes from the action through toParticipantRole, and the weaver wires the
        // start, success and failure steps of this single request.
        weaveSingle(
            communitiesRepository.updateMemberRole(
                contentViewArgs.community.restId,
                user.userId,
                action.toParticipantRole()
            ),
            ModeratorActionWeaver(this, user, action)::configureModeratorWeaver
        )
    }

    private class ModeratorActionWeaver(
        private val model: CommunitiesMemberSearchViewModel,
        private val user: TwitterUser,
        private val action: MemberEditModeratorAction
    ) {
        fun configureModeratorWeaver(streamContributor: StreamBuilder<MemberSearchViewState, CommunityUpdateRoleResult>) {
            // On subscribe, before the server answers, the member goes through
            // ModeratorStateReducers.removeMember with the flag true. Failure later calls it again
            // with false, and success writes the role from the result instead.
            streamContributor.onSubscribe {
                RemoveMemberAction(model, user).removeMemberAndUpdate()
            }
            streamContributor.contributeStream {
                ModeratorSuccessHandler(user, action, model)
                    .onModeratorResult(it)
            }
            streamContributor.resultDispatcher {
                ModeratorFailureHandler(model, user, action).invoke(it)
            }
        }
    }

    private class RemoveMemberAction(
        private val model: CommunitiesMemberSearchViewModel,
        private val user: TwitterUser
    ) {
        fun removeMemberAndUpdate() {
            model.withState(RemoveMemberStateUpdate(user, model)::applyRemovedMember)
        }
    }

    private class ModeratorFailureHandler(
        private val model: CommunitiesMemberSearchViewModel,
        private val user: TwitterUser,
        private val action: MemberEditModeratorAction
    ) {
        operator fun invoke(t: Throwable) {
            // State is rewritten with the flag false before the failure event is emitted, and the
            // throwable itself is never inspected.
            model.withState(ModeratorFailureStateUpdate(user, model)::applyModeratorFailure)
            model.emitEvent(UserEvent.UpdateRoleOperationCompleted(user, action, isSuccess = false))
        }
    }

    private class ModeratorFailureStateUpdate(
        private val user: TwitterUser,
        private val model: CommunitiesMemberSearchViewModel
    ) {
        fun applyModeratorFailure(state: MemberSearchViewState) {
            val updatedState =
                ModeratorStateReducers.removeMember(state, user.userId, false)
            model.setState(com.twitter.communities.members.search.ModeratorFailureReducer(updatedState)::invoke)
        }
    }

    private class ModeratorSuccessHandler(
        private val user: TwitterUser,
        private val action: MemberEditModeratorAction,
        private val model: CommunitiesMemberSearchViewModel
    ) {
        fun onModeratorResult(result: CommunityUpdateRoleResult) {
            model.withState(ModeratorSuccessStateUpdate(user, result, model)::applyModeratorResult)
            // The success event is emitted only after the new role has been written to state.
            model.emitEvent(UserEvent.UpdateRoleOperationCompleted(user, action, isSuccess = true))
        }
    }

    private class ModeratorSuccessStateUpdate(
        private val user: TwitterUser,
        private val result: CommunityUpdateRoleResult,
        private val model: CommunitiesMemberSearchViewModel
    ) {
        fun applyModeratorResult(state: MemberSearchViewState) {
            val updatedState =
                ModeratorStateReducers.updateRole(state, user.userId, result.role)
            model.setState(com.twitter.communities.members.search.ModeratorSuccessReducer(updatedState)::invoke)
        }
    }

    fun onInviteMember() {
        emitEvent(UserEvent.InviteClicked(contentViewArgs.community))
    }

    fun onRefreshed(fromAction: Boolean) {
        // The decision reads the current state, so the pending removal id set by
        // onMemberActionClicked is visible here.
        withState(RefreshHandler(fromAction, this)::onRefreshState)
    }

    private class RefreshHandler(
        private val fromAction: Boolean,
        private val model: CommunitiesMemberSearchViewModel
    ) {
        fun onRefreshState(state: MemberSearchViewState) {
            // Both branches clear removeMemberId, so a pending id never carries over into a later
            // refresh. Only the action branch refetches the community and filters the list.
            if (state.removeMemberId != null && fromAction) {
                val memberOf = model.refreshMember()
                // EmptyWeaver registers no handlers, so the refetch acts only on the repository
                // and its outcome never touches the view state.
                model.weaveCompletable(memberOf, EmptyWeaver)
                model.setState(RemoveSelfReducer(state)::invoke)
            } else {
                model.setState(model::ClearSelectionReducer)
            }
        }
    }

    private object EmptyWeaver : (StreamBuilder<MemberSearchViewState, UnitValue>) -> Unit {
        override fun invoke(builder: StreamBuilder<MemberSearchViewState, UnitValue>) {
        }
    }

    fun onMemberRemoved(userId: Long) {
        // Only emits an event with the given id, and the state and member list stay as they are.
        emitEvent(UserEvent.OpenUserProfile(userId))
    }

    private fun runSearch(query: String): Single<SearchState> =
        if (query.isBlank()) {
            setState { copy(query = query, loadingState = LoadingState.IDLE) }
            Single.just(SearchState.Empty)
        } else {
            setState { copy(query = query, loadingState = LoadingState.LOADING) }
            searchMembers(query)
                .map<SearchState>(SearchState::Content)
                .R { toFailedState(it) }
        }

    /**
     * Every throwable maps to the same Idle value, so the FAILED state carries no detail of the
     * error.
     */
    private fun toFailedState(t: Throwable): SearchState = SearchState.Idle

    private fun searchMembers(query: String): Single<List<CommunityMember>> =
        communitiesRepository.searchMembers(
            contentViewArgs.community.restId,
            query
        )

    /**
     * Fetches the community by restId and passes the response to decrementMemberCount. For
     * example, a fetched count of 120 is stored as 119.
     */
    private fun refreshMember(): Completable {
        return communitiesRepository
            .fetchCommunity(contentViewArgs.community.restId)
            .w { decrementMemberCount(it) }
            .H()
    }

    // Stores the community with one member less after a member was removed.
    private fun decrementMemberCount(community: CommunityThemeResponse) {
        communitiesRepository.apply {
            // The lowered count is computed from the freshly fetched response, not from any count
            // stored earlier.
            updateMemberCount(community, community.memberCount - 1L)
            clearCache()
        }
    }

    /**
     * Used for blank queries, and it leaves query and removeMemberId as they are.
     */
    private fun ClearedStateReducer(memberSearchViewState: MemberSearchViewState): MemberSearchViewState =
        memberSearchViewState.copy(
            members = listOf(),
            loadingState = LoadingState.IDLE
        )

    private fun ReadyStateReducer(state: SearchState.Content) =
        { memberSearchViewState: MemberSearchViewState ->
            memberSearchViewState.copy(
                members = state.members,
                loadingState = LoadingState.READY
            )
        }

    /**
     * Matches ClearedStateReducer except for FAILED, so empty and failed searches both show no
     * members.
     */
    private fun FailedStateReducer(memberSearchViewState: MemberSearchViewState): MemberSearchViewState =
        memberSearchViewState.copy(
            members = listOf(),
            loadingState = LoadingState.FAILED
        )

    /**
     * Only marks the member, and the list is not filtered until RemoveSelfReducer runs on refresh.
     */
    private fun RemoveMemberReducer(user: TwitterUser) =
        { memberSearchViewState: MemberSearchViewState ->
            memberSearchViewState.copy(
                removeMemberId = user.userId
            )
        }

    /**
     * Each of these ignores the state it receives and returns the snapshot built earlier,
     * replacing the whole state.
     */
    private fun ModeratorFailureReducer(state: MemberSearchViewState) =
        { _: MemberSearchViewState -> state }

    private fun ModeratorSuccessReducer(state: MemberSearchViewState) =
        { _: MemberSearchViewState -> state }

    private fun RemovedMemberReducer(state: MemberSearchViewState) =
        { _: MemberSearchViewState -> state }

    private class RemoveMemberStateUpdate(
        private val user: TwitterUser,
        private val model: CommunitiesMemberSearchViewModel
    ) {
        /**
         * The replacement state is built from the state read by withState and then set as a whole.
         */
        fun applyRemovedMember(state: MemberSearchViewState) {
            val updatedState =
                ModeratorStateReducers.removeMember(state, user.userId, true)
            model.setState(com.twitter.communities.members.search.RemovedMemberReducer(updatedState)::invoke)
        }
    }

    // Drops the removed member from the current search results.
    private class RemoveSelfReducer(state: MemberSearchViewState) :
        (MemberSearchViewState) -> MemberSearchViewState {
        /**
         * The id is captured from the refresh snapshot when the reducer is built, while the
         * filtered members come from the state at apply time. For example, a captured id 42 and
         * members with user ids 7 and 42 plus one with no user leave 7 and the user-less member,
         * and removeMemberId becomes null.
         */
        private val removeMemberId = state.removeMemberId
        override fun invoke(state: MemberSearchViewState): MemberSearchViewState =
            state.copy(
                members = state.members.filterNot { it.user?.userId == removeMemberId },
                removeMemberId = null
            )
    }

    /**
     * Leaves the members untouched and drops only the pending removal id.
     */
    private fun ClearSelectionReducer(memberSearchViewState: MemberSearchViewState): MemberSearchViewState =
        memberSearchViewState.copy(
            removeMemberId = null
        )
}
