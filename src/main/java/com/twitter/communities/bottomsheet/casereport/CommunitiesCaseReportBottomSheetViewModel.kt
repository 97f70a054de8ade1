/*
 * Loads the reports filed under one case, page by page, for a bottom sheet. The list starts empty
 * and the first page is fetched at construction. Further pages are fetched when the pager signals
 * a page-down. Each fetch moves the list through loading, then appended page or error, all through
 * the shared pagination reducer. Submitting a user name dispatches navigation to that profile.
 */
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
     * The reducer is built before init runs, so the first fetch can already use it to reduce list
     * state.
     */
    val pagination: PagingStateReducer<CommunityTweetReportUserItem> = buildCollection {
        setOnPageDown {
            // Scrolling down asks the repository for the next page of the same case.
            fetchCases(next = true)
        }
    }

    init {
        // The first load passes next = false, so its items form the first page appended to the
        // empty initial list.
        fetchCases(next = false)
    }

    /**
     * Every call subscribes to a fresh repository request for the args' caseId. Its loading,
     * result and error transitions all pass through the same pagination reducer, so pages stay
     * ordered by arrival.
     */
    fun fetchCases(next: Boolean) {
        weave(repository.fetchReportedCases(communitiesCaseReportBottomSheetArgs.caseId, next)) {
            doOnResult { resultPair ->
                // Only reports whose user is known are shown
                val items = resultPair.first.filter { it.userCommunityRelationship.user != null }.map {
                    // The filter above means user is present here, so the ?: "" fallbacks only
                    // satisfy the nullable type.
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
                // paging data, and hides the loading spinner.
                setState {
                    copy(
                        communityTweetReportUserItems =
                            pagination.execute {
                                appendPage(communityTweetReportUserItems, items, resultPair.second)
                            },
                        showLoadingProgressBar = false
                    )
                }
            }
            // Each fetch marks prepend loading on the list and shows the spinner until it ends.
            doOnSubscribe {
                setState {
                    copy(
                        communityTweetReportUserItems =
                            pagination.execute { markPrependLoading(communityTweetReportUserItems) },
                        showLoadingProgressBar = true
                    )
                }
            }
            // On error the list takes the error, the spinner is hidden and
            // ProfileNavigationAction.None is dispatched.
            doOnError { error ->
                setState {
                    copy(
                        communityTweetReportUserItems =
                            pagination.execute { withError(communityTweetReportUserItems, error) },
                        showLoadingProgressBar = false
                    )
                }
                dispatch(ProfileNavigationAction.None)
            }
        }
    }

    /**
     * The submitted name is passed straight into the navigation action with no lookup or
     * validation here.
     */
    fun onUserNameSubmitted(userName: String) {
        dispatch(ProfileNavigationAction.GoToProfile(userName))
    }
}
