/*
 * Drives a trusted-friends screen with three paged lists: current members, recommendations and
 * user-search results. On creation, a zero restId or a first-time user takes the suggestion path,
 * which learns the list id from the repository; otherwise the id from the view args is used at
 * once. membersSubject is the shared hub: loadMembers and the repository observation push member
 * lists into it, observeMembers rebuilds pagedMembers from it, and searchMembers combines it with
 * search results to flag existing members. restId is mutable, and every repository call reads its
 * current value.
 */
package com.twitter.trustedfriends.feature.implementation.members

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.app.arch.mvi.dsl.MviIntentTransformerBuilder
import com.twitter.trustedfriends.TrustedFriendsMembersContentViewArgs
import unnamed.AddRemoveButtonClicked
import unnamed.CombineLatestPairs
import unnamed.DefaultSingleton
import unnamed.ListIdUpdatedDispatcher
import unnamed.MembersRefresh
import unnamed.NoOpTimeoutPolicy
import unnamed.PagingStateReducer
import unnamed.ReleaseCompletable
import unnamed.SearchQueryProvider
import unnamed.SingletonImpl
import unnamed.TrustedFriendsLogger
import unnamed.TrustedFriendsMember
import unnamed.TrustedFriendsMemberType
import unnamed.TrustedFriendsMembersAction
import unnamed.TrustedFriendsMembersState
import unnamed.TrustedFriendsRepository
import unnamed.TwitterUser
import unnamed.UserSearchChanged
import io.reactivex.subjects.BehaviorSubject
import unnamed.emptyPagedList
import unnamed.pagination
import unnamed.weaver

/**
 * Initial state has all three paged lists empty and an empty query. It opens on the starting tab
 * from the view args, and the tab count is the number of TrustedFriendsMemberType values.
 */
class TrustedFriendsMembersViewModel(
    releaseCompletable: ReleaseCompletable,
    private val trustedFriendsRepository: TrustedFriendsRepository,
    private val userSearchRepository: SearchQueryProvider,
    private val trustedFriendsMembersContentViewArgs: TrustedFriendsMembersContentViewArgs,
    private val clientEventFunction: TrustedFriendsLogger,
    private val listIdUpdatedDispatcher: ListIdUpdatedDispatcher,
) : MviViewModel<TrustedFriendsMembersState, Any, TrustedFriendsMembersAction>(
    releaseCompletable = releaseCompletable,
    initialState = TrustedFriendsMembersState(
        isFirstTimeUser = trustedFriendsMembersContentViewArgs.isFirstTimeUser,
        numberOfTabs = TrustedFriendsMemberType.values().size,
        pagedMembers = emptyPagedList(),
        pagedSearchResult = emptyPagedList(),
        pagedRecommendations = emptyPagedList(),
        userSearchQuery = "",
        trustedFriendIdSet = setOf(),
        lastIndexLiveData = trustedFriendsMembersContentViewArgs.startingTab,
    )
) {
    /**
     * Because of the empty default, the combineLatest in searchMembers can emit search results
     * before any member list has loaded, since combineLatest waits for every source to emit once.
     */
    private val membersSubject: BehaviorSubject<List<TwitterUser>> =
        BehaviorSubject.createDefault<List<TwitterUser>>(emptyList())
    /**
     * A value of 0L is treated by init as having no list yet. It is replaced by the id from
     * loadSuggestions or by a DefaultSingleton intent.
     */
    private var restId = trustedFriendsMembersContentViewArgs.restId

    /** The restId whose repository changes are already observed, or null before the first one. */
    private var observedRestId: Long? = null

    /**
     * Paging down here does not ask for more recommendations. It logs the current search or
     * all-members component, then refreshes and reloads members for the current restId.
     */
    val recommendedPagination: PagingStateReducer<TrustedFriendsMember> =
        pagination<TrustedFriendsMember> {
            setOnPageDown {
                withState {
                    clientEventFunction.paginationEvent(
                        TrustedFriendsLogger.PaginationActionType.RECOMMENDED_PAGE_DOWN,
                        componentTypeFor(userSearchQuery)
                    )
                }
                fetchMembers(false, showLoading = true)
                loadMembers(forceRefresh = false)
            }
        }

    /**
     * Paging down repeats the search only when a query is stored, so an empty query does nothing.
     */
    val searchPagination: PagingStateReducer<TrustedFriendsMember> =
        pagination<TrustedFriendsMember> {
            setOnPageDown {
                withState {
                    val query = userSearchQuery

                    if (query.isNotEmpty()) {
                        searchMembers(query)
                    }
                }
            }
        }

    /**
     * The page-down handler is empty because observeMembers replaces the whole member list on
     * every emission.
     */
    val allMembersPagination: PagingStateReducer<TrustedFriendsMember> =
        pagination<TrustedFriendsMember> {
            setOnPageDown {
            }
        }

    init {
        // For example, restId 0 with a returning user, or restId 42 with a first-time user, both
        // load suggestions. Only a nonzero id with a returning user goes straight to members.
        val shouldLoadSuggestions = restId == 0L || trustedFriendsMembersContentViewArgs.isFirstTimeUser
        if (shouldLoadSuggestions) {
            loadSuggestions()
        } else {
            // The list id is dispatched before observing and fetching, so listeners learn it
            // before member data arrives.
            listIdUpdatedDispatcher.dispatch(restId)
            observeMembers(restId)
            fetchMembers(
                forceRefresh = false,
                showLoading = true,
            )
            // fetchMembers also calls loadMembers once its refresh returns a result, but this call
            // loads the stored members without waiting for that refresh.
            loadMembers(
                forceRefresh = false
            )
        }
    }

    private fun loadSuggestions() {
        // Each result is a pair of the list id and the users offered as recommendations.
        trustedFriendsRepository.observeTrustedFriendsMap().intoWeaver {
            doOnComplete2 {
                setState {
                    copy(pagedRecommendations = (recommendedPagination.transform {
                            markPrependLoading(
                                pagedRecommendations
                            )
                        }))
                }
            }

            doOnResult {
                restId = it.first
                listIdUpdatedDispatcher.dispatch(it.first)
                // The filter always returns false, so no recommendation is flagged as a trusted
                // friend.
                val result = it.second.buildRecommendations(filter = { false })
                setState {
                    copy(pagedRecommendations = (recommendedPagination.transform {
                        appendPage(
                            pagedRecommendations,
                            result,
                            trustedFriendsRepository.isTrustedFriendsListLoaded()
                        )
                    }), lastIndexLiveData = TrustedFriendsMemberType.RECOMMENDED.ordinal)
                }
                // observeMembers returns early for an id it already watches, so repeated map
                // emissions with the same id add no subscriptions.
                observeMembers(restId)
            }

            doOnError { error ->
                setState {
                    copy(pagedRecommendations = (recommendedPagination.transform {
                        withError(pagedRecommendations, error)
                    }))
                }
            }
        }
    }

    private fun searchMembers(query: String) {
        // The query is stored first so that refreshes and paging can repeat the search and
        // analytics can pick the right component.
        setState { copy(
            userSearchQuery = query,
        ) }

        // The combined stream emits whenever either the member list or the query results change.
        // Each emission appends a page, with each result flagged by current membership.
        CombineLatestPairs.combineLatest(membersSubject, userSearchRepository.query(query)).intoWeaver {
            doOnResult { searchResult ->
                val (trustedFriendsMembers, restResult) = searchResult
                // A result is flagged as a trusted friend when its userIdentifier matches any
                // current member. Identity is never compared.
                val searchResults = restResult.buildRecommendations { user ->
                    trustedFriendsMembers.containsUser(user)
                }
                setState {
                    copy(pagedSearchResult = searchPagination.transform {
                        appendPage(
                            pagedSearchResult,
                            searchResults,
                            trustedFriendsRepository.isTrustedFriendsListLoaded()
                        )
                    })
                }
            }

            doOnError { error ->
                setState {
                    copy(pagedSearchResult = searchPagination.transform {
                        withError(pagedSearchResult, error)
                    })
                }
            }
        }
    }

    private fun List<TrustedFriendsMember>.containsMember(user: TrustedFriendsMember): Boolean {
        return any { it.user.userIdentifier == user.user.userIdentifier }
    }

    private fun List<TwitterUser>.containsUser(user: TwitterUser): Boolean {
        return any { it.userIdentifier == user.userIdentifier }
    }

    /**
     * Every user becomes a member entry in the same order, with isTrustedFriend set from the
     * filter.
     */
    private fun List<TwitterUser>.buildRecommendations(filter: (TwitterUser) -> Boolean): List<TrustedFriendsMember> {
        return map { TrustedFriendsMember(it, isTrustedFriend = filter(it)) }
    }

    /**
     * The refresh asks the repository to update the list for the current restId. A result then
     * triggers loadMembers, which pushes the stored list into membersSubject.
     */
    internal fun fetchMembers(forceRefresh: Boolean, showLoading: Boolean = false) {
        trustedFriendsRepository.refreshTrustedFriends(restId, forceRefresh, showLoading).intoWeaver {
            doOnComplete2 {
                setState {
                    copy(pagedMembers = allMembersPagination.transform {
                        markPrependLoading(pagedMembers)
                    })
                }
            }

            doOnResult {
                loadMembers(forceRefresh = false)
            }

            doOnError { error ->
                setState {
                    copy(pagedMembers = allMembersPagination.transform {
                        withError(pagedMembers, error)
                    })
                }
            }
        }
    }

    /**
     * Results go only to membersSubject. pagedMembers changes only through the observeMembers
     * subscription, so before that runs a loaded list is seen by search alone.
     */
    private fun loadMembers(forceRefresh: Boolean) {
        trustedFriendsRepository.loadTrustedFriends(restId, forceRefresh).intoWeaver {
            doOnComplete2 {
                setState {
                    copy(pagedMembers = allMembersPagination.transform {
                        markPrependLoading(pagedMembers)
                    })
                }
            }

            doOnResult {
                membersSubject.onNext(it)
            }

            doOnError { error ->
                setState {
                    copy(pagedMembers = allMembersPagination.transform {
                        withError(pagedMembers, error)
                    })
                }
            }
        }
    }

    /**
     * An empty query counts as the all-members component, and any other query as the search
     * component.
     */
    private fun componentTypeFor(searchQuery: String): TrustedFriendsLogger.ComponentType {
        return if (searchQuery.isEmpty()) {
            TrustedFriendsLogger.ComponentType.AllMembersComponent
        } else {
            TrustedFriendsLogger.ComponentType.SearchComponent
        }
    }

    /**
     * This sets up two subscriptions. Repository changes feed membersSubject, and every
     * membersSubject value (from here or from loadMembers) replaces the list in pagedMembers.
     */
    private fun observeMembers(restId: Long) {
        // For example, the first call with 42 finds observedRestId null and subscribes to both
        // streams. A later call with 57 subscribes to the repository for 57 but skips the second
        // membersSubject subscription, so each value updates pagedMembers only once.
        if (observedRestId == restId) return
        val isFirstObservation = observedRestId == null
        observedRestId = restId
        trustedFriendsRepository.observeTrustedFriends(restId).subscribeUntilReleased {
            membersSubject.onNext(it)
        }

        if (!isFirstObservation) return
        membersSubject.subscribeUntilReleased { newMembers ->
            val trustedFriendsMembers = newMembers.buildRecommendations { trustedFriend ->
                true
            }

            withState {
                // Appending to an empty paged list makes each emission replace the members page
                // instead of adding to it. Every entry is flagged as a trusted friend.
                setState {
                    copy(pagedMembers = allMembersPagination.transform {
                        appendPage(
                            emptyPagedList(),
                            trustedFriendsMembers,
                            trustedFriendsRepository.isTrustedFriendsListLoaded()
                        )
                    })
                }
            }
        }
    }

    override val intents: MviIntentTransformerBuilder<Any> by weaver {
        on(AddRemoveButtonClicked::class) { intent ->
            val userIdentifier = intent.trustedFriendsMember.user.userIdentifier
            val action = if (intent.isCheckedNow) {
                // Both calls use the current restId, so a DefaultSingleton intent received earlier
                // changes which list is edited.
                trustedFriendsRepository.setUserInTrustedFriends(restId, userIdentifier)
            } else {
                trustedFriendsRepository.setUserNotInTrustedFriends(restId, userIdentifier)
            }

            val actionAnalytics = if (intent.isCheckedNow) {
                TrustedFriendsLogger.TrustedFriendsActionType.ADD_MEMBER
            } else {
                TrustedFriendsLogger.TrustedFriendsActionType.REMOVE_MEMBER
            }

            // The add or remove event is logged when the intent arrives, before the repository
            // action returns.
            clientEventFunction.trustedFriendsActionEvent(
                actionAnalytics, userIdentifier.toString()
            )

            // After a successful change, a forced fetch reloads the list, and the new values reach
            // pagedMembers through membersSubject.
            action.intoWeaver {
                doOnResult {
                    fetchMembers(forceRefresh = true)
                }
            }
        }

        // Only the stored id changes. No new observation or fetch starts here; later repository
        // calls use the new id.
        on(DefaultSingleton::class) { intent ->
            restId = intent.restId
        }

        // The list id is dispatched without changing restId.
        on(SingletonImpl::class) { intent ->
            listIdUpdatedDispatcher.dispatch(intent.listId)
        }

        on(NoOpTimeoutPolicy::class) {
        }

        on(UserSearchChanged::class) { intent ->
            val query = intent.query
            // An empty query is still searched and stored as empty, which makes refreshes and
            // paging treat the screen as not searching.
            searchMembers(query)

            if (query.isNotEmpty()) {
                clientEventFunction.searchEvent(TrustedFriendsLogger.SearchActionType.SEARCH_ENTER, query)
            } else {
                clientEventFunction.searchEvent(TrustedFriendsLogger.SearchActionType.CLEAR_SEARCH, query)
            }
        }

        // With a stored query, pull-to-refresh reruns the search. Otherwise it forces both a
        // repository refresh and a reload of members. Either way it logs one pull-to-refresh event
        // for the matching component.
        on(MembersRefresh::class) {
            withState {
                val query = userSearchQuery
                if (query.isNotEmpty()) {
                    searchMembers(query)
                } else {
                    fetchMembers(forceRefresh = true)
                    loadMembers(forceRefresh = true)
                }
                clientEventFunction.paginationEvent(
                    TrustedFriendsLogger.PaginationActionType.PULL_TO_REFRESH,
                    componentTypeFor(query)
                )
            }
        }
    }

    companion object
}
