/*
 * Keeps a paged list of community members in the view state and changes it through the paging
 * helper held in pages. Pages load from the repository with the cursor saved in state, and every
 * load first marks a loading state, then stores the items or the error. Member updates arrive from
 * the shared dispatcher, which this view model also emits to after a role change succeeds. Removal
 * takes two calls: onMemberActionClicked stores the user's id and dispatches a remove event, and
 * onRemoveUserResult later reads that id and clears it.
 */
package com.twitter.communities.members.slice

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.communities.subsystem.api.args.CommunitiesMembersSliceContentViewArgs
import unnamed.CommunitiesMemberEditModeratorAction
import unnamed.CommunitiesMembersSliceViewState
import unnamed.CommunityRepository
import unnamed.Completable
import unnamed.MemberItem
import unnamed.MemberPagingUpdater
import unnamed.MemberUpdates
import unnamed.ReleaseCompletable
import unnamed.TwitterUser
import unnamed.UserAction
import unnamed.pagination

/**
 * View model responsible for fetching, paginating, and managing community members data
 *
 * This component loads community members with pagination support and handles member removal and
 * member role updates (changes between moderator and regular member status) with the help of MemberPagingUpdater.
 */
class CommunitiesMembersSliceViewModel(
    private val contentViewArgs: CommunitiesMembersSliceContentViewArgs,
    private val communitiesRepository: CommunityRepository,
    private val memberPagingUpdater: MemberPagingUpdater,
    private val memberUpdateDispatcher: MemberUpdates,
    releaseCompletable: ReleaseCompletable,
) : MviViewModel<CommunitiesMembersSliceViewState, Nothing, UserAction>(
    releaseCompletable = releaseCompletable,
    initialState = CommunitiesMembersSliceViewState(type = contentViewArgs.type),
) {

    /**
     * Scrolling to the end of the list loads the next page by passing the cursor from the current
     * state, so loaded items are appended, not replaced.
     */
    val pages = pagination<MemberItem> {
        onPageDown {
            updateState { state ->
                loadMembers(refresh = false, cursor = state.cursor)
            }
        }
    }

    init {
        // The first load passes no cursor, so it asks for the first page of the tab given in the
        // content view args.
        loadMembers(refresh = false)
        // Applies dispatched member updates to the loaded pages
        memberUpdateDispatcher
            .observe()
            .actionOnNext { memberUpdate ->
                updateState { state ->
                    val members = pages {
                        // Every dispatched update is applied to the current state.members, so both
                        // the loaded pages and the items still to come stay in step with the
                        // update.
                        MemberPagingUpdater.applyMemberUpdatePaging(this, memberUpdate, state.members, memberPagingUpdater)
                    }
                    setState { copy(members = members) }
                }
            }
    }

    /**
     * Fetches the community again, records it as last visited with one member fewer (a memberCount
     * of 120 is stored as 119), then clears the repository cache. The community value is dropped,
     * so the Completable only reports success or failure.
     */
    private fun refreshMember(): Completable {
        val id = contentViewArgs.community.restId
        val rxCompletable = communitiesRepository.fetchCommunity(id).doOnSuccess { community ->
            communitiesRepository.setLastVisited(community, community.memberCount - 1)
            communitiesRepository.clearCache()
        }.ignoreElement()
        return rxCompletable
    }

    /**
     * With refresh true the result replaces all items, and with refresh false it is appended as a
     * new page; a null cursor asks for the first page.
     */
    private fun loadMembers(refresh: Boolean, cursor: String? = null) {
        communitiesRepository.fetchTimelineTweets(
            communityId = contentViewArgs.community.restId,
            membersTab = contentViewArgs.type,
            cursor = cursor
        ).intoWeaver {
            asyncActionOnSubscribe {
                setState {
                    copy(members = pages { if (refresh) markPrependLoading(members) else markAppendLoading(members) })
                }
            }
            actionOnResult { response ->
                val memberItems = response.items.map { timelineItem -> MemberItem(timelineItem.member.communityUser) }
                val nextCursor = response.cursor
                setState {
                    copy(
                        members = pages {
                            // A null cursor in the response is passed as false to appendPage and
                            // is also saved in state. Because of this, the next page-down request
                            // sends null.
                            if (refresh) replaceItems(members, memberItems)
                            else appendPage(members, memberItems, response.cursor != null)
                        },
                        cursor = nextCursor
                    )
                }
            }
            actionOnError { throwable ->
                updateState { state ->
                    val members = pages { withError(state.members, throwable) }
                    setState { copy(members = members) }
                }
            }
        }
    }

    /**
     * REMOVE_MEMBER saves the id before the event is dispatched, because onRemoveUserResult acts
     * only when that id is set. Any other action asks for confirmation first and calls
     * onEditModeratorActionClicked afterwards.
     */
    fun onMemberActionClicked(user: TwitterUser, action: CommunitiesMemberEditModeratorAction) = when (action) {
        CommunitiesMemberEditModeratorAction.REMOVE_MEMBER -> {
            setState { copy(removeUserId = user.userId) }
            UserAction.RemoveMember(user.userId, contentViewArgs.community.restId)
        }

        else -> {
            UserAction.DisplayRoleConfirmation(
                member = user,
                memberAction = action,
                callback = ::onEditModeratorActionClicked
            )
        }
    }.dispatchAsyncEvent()

    internal fun onEditModeratorActionClicked(user: TwitterUser, action: CommunitiesMemberEditModeratorAction) {
        communitiesRepository.updateMemberRole(
            communityId = contentViewArgs.community.restId,
            memberId = user.userId,
            role = action.toParticipantRole()
        ).intoWeaver {
            // The change to the user's entry happens at subscription time, before the server
            // answers.
            asyncActionOnSubscribe {
                updateState { state ->
                    val members = pages {
                        MemberPagingUpdater.removeUserMembersPaging(this, state.members, user, memberPagingUpdater)
                    }
                    setState { copy(members = members) }
                }
            }
            // The role comes from the server result, not from the action. The updated list
            // replaces the pages and is also emitted, so other observers of the dispatcher get the
            // change.
            actionOnResult { updateRoleResult ->
                updateState { state ->
                    val memberUpdatedPage = memberPagingUpdater.updateRoleForUser(
                        user = user,
                        pages = state.members,
                        newRole = updateRoleResult.role,
                        action = action
                    )
                    setState {
                        copy(members = pages { replaceItems(members, memberUpdatedPage.updatedMemberList) })
                    }
                    memberUpdateDispatcher.emit(MemberUpdates.MemberUpdate.of(memberUpdatedPage))
                }
                UserAction.UpdateRoleOperationCompleted(user, action, true).dispatchAsyncEvent()
            }
            // On failure the user's entry is passed again to updateMembersForUserPaging, and the
            // completion event reports false.
            actionOnError {
                updateState { state ->
                    val members = pages {
                        MemberPagingUpdater.updateMembersForUserPaging(this, state.members, user, memberPagingUpdater)
                    }
                    setState { copy(members = members) }
                }
                UserAction.UpdateRoleOperationCompleted(user, action, false).dispatchAsyncEvent()
            }
        }
    }

    fun onRemoveUserResult(success: Boolean) {
        updateState {
            // The id is cleared in both branches, so a later result cannot act on a stale id.
            if (it.removeUserId != null && success) {
                // The refresh is started but its result is not handled.
                refreshMember().intoWeaver { }
                val updatedMembers = memberPagingUpdater.removeUserById(it.removeUserId, it.members)
                setState {
                    copy(members = pages { replaceItems(members, updatedMembers) }, removeUserId = null)
                }
            } else {
                setState { copy(removeUserId = null) }
            }
        }
    }

    fun openUserProfile(userId: Long) = UserAction.OpenUserProfile(userId).dispatchAsyncEvent()
    /**
     * Reloads from the first page and replaces every loaded item.
     */
    fun refreshMembers() {
        loadMembers(true)
    }
}
