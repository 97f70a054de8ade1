package com.twitter.communities.bottomsheet.casereport

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.communities.subsystem.api.args.CommunitiesCaseReportBottomSheetArgs
import unnamed.CaseReportViewState
import unnamed.CommunityRepository
import unnamed.CommunityTweetReportUserItem
import unnamed.CompletableAction
import unnamed.PagingStateReducer
import unnamed.ProfileNavigationAction
import unnamed.buildCollection
import unnamed.emptyState

class CommunitiesCaseReportBottomSheetViewModel(
    private val repository: CommunityRepository,
    private val communitiesCaseReportBottomSheetArgs: CommunitiesCaseReportBottomSheetArgs,
    releaseCompletable: CompletableAction
) : MviViewModel(
    releaseCompletable,
    initialState = CaseReportViewState(
        communityTweetReportUserItems = emptyState()
    )
) {

    /**
     * Paging down requests the next page. The first page is requested once from init with next =
     * false.
     */
    val pagination: PagingStateReducer<CommunityTweetReportUserItem> = buildCollection {
        setOnPageDown {
            fetchCases(next = true)
        }
    }

    init {
        fetchCases(next = false)
    }

    fun fetchCases(next: Boolean) {
        weave(repository.fetchReportedCases(communitiesCaseReportBottomSheetArgs.caseId, next)) {
            doOnResult { resultPair ->
                // Only reports whose user is known are shown
                val items = resultPair.first.filter { it.userCommunityRelationship.user != null }.map {
                    // The filter above guarantees a non-null user, so the empty-string fallbacks
                    // only satisfy the nullable type.
                    val authorInfo = it.userCommunityRelationship.user
                    CommunityTweetReportUserItem(
                        name = authorInfo?.name ?: "",
                        twitterHandle = authorInfo?.username ?: "",
                        profileImageUrl = authorInfo?.profileImageUrl ?: "",
                        rule = it.violationRule.getRule(),
                        createdAt = it.createdAt
                    )
                }
                // Each result appends its mapped items as a page, using resultPair.second as
                // paging data, and keeps the sheet out of full state.
                setState {
                    copy(
                        communityTweetReportUserItems =
                            pagination.execute {
                                appendPage(communityTweetReportUserItems, items, resultPair.second)
                            },
                        isFullSheetState = false
                    )
                }
            }
            // Completion marks prepend loading on the list and switches the sheet to full state.
            doOnComplete {
                setState {
                    copy(
                        communityTweetReportUserItems =
                            pagination.execute { markPrependLoading(communityTweetReportUserItems) },
                        isFullSheetState = true
                    )
                }
            }
            // On error the list and sheet state stay as they are. Only
            // ProfileNavigationAction.None is dispatched.
            doOnError {
                dispatch(ProfileNavigationAction.None)
            }
        }
    }

    fun onUserNameSubmitted(userName: String) {
        dispatch(ProfileNavigationAction.GoToProfile(userName))
    }
}
