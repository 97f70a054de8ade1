/*
 * A view model for a screen that suggests members for a list: it loads recommended users, runs
 * type-ahead searches and adds chosen users to the list. Each registered intent processor runs a
 * Single through executeSingle or executeSingleOn, and that call's callbacks post UserListEvents
 * and copy SuggestionState. Add and select requests broadcast a FollowAction on the shared
 * ListEventBus before the server call and broadcast the opposite action if the call fails. Remove
 * actions seen on that bus are relayed to the view.
 */
package com.twitter.channels.crud.weaver

import android.content.Context
import com.twitter.app.arch.mvi.MviViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.CompletableAction
import unnamed.FollowAction
import unnamed.IntentProcessorRegistry
import unnamed.ListCreationEvents
import unnamed.ListEditArgs.Mode
import unnamed.ListEventBus
import unnamed.ListMembersRepository
import unnamed.ListRepository2
import unnamed.ListsCrudIntentIds
import unnamed.ScribeLogger
import unnamed.SuggestedMembersEvents
import unnamed.SuggestionEffect
import unnamed.SuggestionState
import unnamed.SuggestionViewIntent
import unnamed.TwitterList
import unnamed.TypeAheadRepository
import unnamed.UserListEvent
import unnamed.createStore

class SuggestionSearchViewModel(
    private val typeAheadRepo: TypeAheadRepository,
    private val intentIds: ListsCrudIntentIds,
    private val urtResultsRepo: ListMembersRepository,
    private val channelRepo: ListRepository2,
    private val listEventBroadcaster: ListEventBus,
    private val context: Context,
    releaseCompletable: CompletableAction
) : MviViewModel<SuggestionState, SuggestionViewIntent, UserListEvent>(
        releaseCompletable,
        SuggestionState()
) {

    init {
        // Every FollowAction.Remove on the bus is turned into UserRemovedFromList, including the
        // ones this class posts itself from SelectChannel and from the AddUser error path; all
        // other bus events are ignored.
        subscribeEvents(listEventBroadcaster.events()) {
            if (it is FollowAction.Remove) {
                postEvent(UserListEvent.UserRemovedFromList(it.user))
            }
        }
    }

    override val intents: IntentProcessorRegistry<SuggestionViewIntent> by createStore {

        registerProcessor(SuggestionViewIntent.Effect::class) { intent ->
            fetchSuggestions(intent.effect)
        }

        registerProcessor(SuggestionViewIntent.Search::class) { intent ->
            val query = intent.query
            // A non-empty query runs type-ahead; an empty one, such as cleared text, reloads
            // recommendations with SuggestionEffect.Clear.
            when {
                query.isNotEmpty() -> {
                    executeSingle(typeAheadRepo.search(intent.query)) {
                        doOnError {
                            postEvent(UserListEvent.LogError(it))
                        }
                        doOnResult { item ->
                            postEvent(UserListEvent.TypeAheadResults(query, item))
                            // For the query "ab", zero results gives EMPTY and one or more gives
                            // LOADED; either way the display switches to SEARCH and the query is
                            // kept in state.
                            val loadState = if (item.isEmpty())
                                SuggestionState.LoadState.EMPTY
                            else
                                SuggestionState.LoadState.LOADED
                            applyStateUpdate {
                                copy(
                                    loadState = loadState,
                                    displayType = SuggestionState.DisplayType.SEARCH,
                                    query = query)
                            }
                        }
                    }
                }
                else -> {
                    fetchSuggestions(SuggestionEffect.Clear)
                }
            }
        }

        registerProcessor(SuggestionViewIntent.AddUser::class) { intent ->
            listEventBroadcaster.post(FollowAction.Add(intent.user))
            postEvent(UserListEvent.UserAddedToList(intent.user))
            // The list lookup and the add run as one chain, and results are moved to the Android
            // main thread before the callbacks run.
            val create = loadList()
                    .flatMap { loadListFor(intent, it) }
                    .observeOn(AndroidSchedulers.mainThread())
            executeSingleOn(create) {
                doOnError {
                    // Undoes the earlier Add broadcast, and through the init subscription the view
                    // also receives UserRemovedFromList.
                    listEventBroadcaster.post(FollowAction.Remove(intent.user))
                    postEvent(UserListEvent.LogError(it))
                }
                doOnResult { urtResultsRepo.removeUser(intent.user) }
            }
        }

        registerProcessor(SuggestionViewIntent.SelectChannel::class) { intent ->
            listEventBroadcaster.post(FollowAction.Remove(intent.user))
            val selectChannel = loadList()
                    .flatMap { selectChannelFor(intent, it) }
                    .observeOn(AndroidSchedulers.mainThread())
            executeSingleOn(selectChannel) {
                doOnError {
                    postEvent(UserListEvent.UserAddedToList(intent.user))
                    listEventBroadcaster.post(FollowAction.Add(intent.user))
                    postEvent(UserListEvent.LogError(it))
                }
            }
        }
    }

    /**
     * Takes the first server result of all lists and picks the one whose id matches the list id of the intent.
     */
    private fun loadList(): Single<TwitterList> {
        // Only the first server emission is used. If no list matches, map gets null, which RxJava
        // 2 treats as an error; an empty stream makes firstOrError fail; in both cases the
        // caller's doOnError runs.
        return channelRepo.observeListsFromServer(false)
                .take(1)
                .map { lists -> findOwnedChannel(lists) }
                .firstOrError()
    }

    private fun findOwnedChannel(observedLists: List<TwitterList>) : TwitterList? {
        // Returns the first list whose id equals the id from intentIds, or null if none matches.
        return observedLists.find { it.id == intentIds.getListId() }
    }

    private fun loadListFor(action: SuggestionViewIntent.AddUser, list: TwitterList) =
        channelRepo.addMember(list, action.user, context)

    private fun selectChannelFor(action: SuggestionViewIntent.SelectChannel, list: TwitterList) =
        channelRepo.addMemberToList(list.id, action.user, context)

    private fun fetchSuggestions(effect: SuggestionEffect) {
        // CREATE and SHOPPING_CART count as list creation and any other mode counts as editing;
        // the string is passed to the fetch and chooses the scribe event.
        val listSource = if (intentIds.getActivityType() == Mode.CREATE || intentIds.getActivityType() == Mode.SHOPPING_CART)
            "list_creation"
        else
            "list_edit"
        val listId = intentIds.getListId().toString()
        val listName = intentIds.getListName()
        val listDescription = intentIds.getListDescription()
        executeSingle(urtResultsRepo.fetchListMembers(listId, listName, listDescription, listSource, effect)) {
            doOnComplete {
                applyStateUpdate { copy(loadState = SuggestionState.LoadState.INFLIGHT) }
            }
            doOnError {
                doOnError {
                    postEvent(UserListEvent.LogError(it))
                }
                // A failed fetch leaves the screen in the ERROR load state.
                applyStateUpdate { copy(loadState = SuggestionState.LoadState.ERROR) }
            }
            doOnResult { item ->
                if (listSource == "list_creation")
                    ScribeLogger.log(ListCreationEvents.impressionEvent)
                else
                    ScribeLogger.log(SuggestedMembersEvents.userResultsEvent)

                // Both parts of the result pair go into RecommendedUsers, and the display returns
                // to RECOMMENDED even if a search was shown.
                postEvent(UserListEvent.RecommendedUsers(item.first, item.second))
                applyStateUpdate {
                    copy(loadState = SuggestionState.LoadState.LOADED, displayType = SuggestionState.DisplayType.RECOMMENDED)
                }
            }
        }
    }
}
