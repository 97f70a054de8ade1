/*
 * Drives the channel details screen as an MVI view model: the initial state takes its rank type
 * from moreOptionsRepo for the details id, and init either starts loading or navigates logged-out
 * users to the dashboard. Repository results and failures become state updates, while a separate
 * change stream marks the state for reload with a new rank type. User intents go through the store
 * created in intents. Most of them emit a scribe effect and then a navigation effect, or call the
 * repository. Every scribe effect is tagged with the same details id.
 */
package com.twitter.channels.details

import android.net.Uri
import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.util.user.UserIdentifier
import unnamed.ChannelAction2
import unnamed.ChannelListRepository
import unnamed.ChannelQuery
import unnamed.ChannelsDetailsEffect
import unnamed.ChannelsDetailsIntent
import unnamed.ChannelsDetailsViewState
import unnamed.ChannelsDetailsViewState.LoadState
import unnamed.EventName
import unnamed.IdCreatorPair
import unnamed.IntentTransformerDelegate
import unnamed.MoreOptionsRepository
import unnamed.NullableOptional
import unnamed.ProfileRoute
import unnamed.ReleaseCompletable
import unnamed.SpheresEventNames
import unnamed.TwitterList
import unnamed.YamViewModel
import unnamed.build
import unnamed.createStore

class ChannelsDetailsViewModel(
    private val repo: ChannelListRepository,
    moreOptionsRepo: MoreOptionsRepository,
    detailsIntentIds: IdCreatorPair,
    timelineReloadRepo: YamViewModel,
    private val currentUser: UserIdentifier,
    releaseCompletable: ReleaseCompletable
) : MviViewModel<ChannelsDetailsViewState, ChannelsDetailsIntent, ChannelsDetailsEffect>(
    releaseCompletable,
    ChannelsDetailsViewState(currentRankType = moreOptionsRepo.getRankType(detailsIntentIds.id))
) {

    /**
     * The id is kept because both the list query and each scribe event use it.
     */
    private val detailsIntentId = detailsIntentIds.id

    init {
        // Only logged-in users load the list; a logged-out user gets a dashboard navigation effect
        // and no query.
        if (!currentUser.isLoggedOutUser) {
            loadDetails()
        } else {
            emitEffect(ChannelsDetailsEffect.Navigate(ProfileRoute.DashboardRoute))
        }
        // Each emitted value sets loadState to RELOAD and replaces currentRankType. No fetch
        // starts here; the subscription lasts until release.
        timelineReloadRepo.observeChanges().subscribeUntilReleased { result ->
            setState {
                copy(
                    loadState = LoadState.RELOAD,
                    currentRankType = result
                )
            }
        }
    }

    private fun loadDetails() {
        // The impression is scribed on every load, so a Retry intent logs it again.
        emitScribeEvent(SpheresEventNames.detailImpression)
        // Subscribes to the repository's merged stream for this id; the three callbacks below turn
        // its events into state changes.
        intoWeaver(repo.observeMerged(ChannelQuery(detailsIntentId))) {
            doOnComplete {
                setState { copy(loadState = LoadState.INFLIGHT) }
            }
            // A failure does two things: it emits an effect so the view can react, and it records
            // ERROR in the state.
            doOnError { throwable: Throwable ->
                emitEffect(ChannelsDetailsEffect.Failure(throwable))
                setState { copy(loadState = LoadState.ERROR) }
            }
            doOnResult { result: NullableOptional<TwitterList> ->
                val list = result.orElse(null)
                setState {
                    copy(
                        loadState = LoadState.LOADED,
                        twitterList = list,
                        isListOwner = (list?.owner?.id == currentUser.id)
                    )
                }
            }
        }
    }

    /**
     * Processors are registered per intent class; an Action intent is then dispatched on the
     * concrete type of its action.
     */
    override val intents: IntentTransformerDelegate<ChannelsDetailsIntent> by
        createStore {
            registerProcessor(ChannelsDetailsIntent.Action::class) {
                when (it.action) {
                    is ChannelAction2.OpenAction -> {
                        emitScribeEvent(SpheresEventNames.detailListMembers)
                        emitEffect(ChannelsDetailsEffect.Navigate(ProfileRoute.SettingsRoute))
                    }

                    is ChannelAction2.RefreshAction -> {
                        emitScribeEvent(SpheresEventNames.detailListSubscribers)
                        emitEffect(ChannelsDetailsEffect.Navigate(ProfileRoute.HomeRoute))
                    }

                    is ChannelAction2.RetryAction -> {
                        // Navigates to the edit page only when a list is loaded; with no list,
                        // nothing is scribed or emitted.
                        withState { state ->
                            state.twitterList?.let {
                                emitScribeEvent(SpheresEventNames.detailEdit)
                                emitEffect(ChannelsDetailsEffect.Navigate(ProfileRoute.EditPage(it)))
                            }
                        }
                    }

                    is ChannelAction2.FollowChannel -> {
                        emitScribeEvent(SpheresEventNames.detailSubscribe)
                        withState { state ->
                            val list = state.twitterList!!
                            emitEffect(ChannelsDetailsEffect.ListSelected(list))
                            repo.saveList(state.twitterList)
                        }
                    }

                    is ChannelAction2.UnFollowChannel -> {
                        emitScribeEvent(SpheresEventNames.detailUnsubscribe)
                        // The listId comes from the action itself, so this branch does not read
                        // the current state.
                        repo.removeChannel((it.action as ChannelAction2.UnFollowChannel).listId)
                    }

                    is ChannelAction2.CloseAction -> {
                        // The scribe event is sent even when no owner username exists; navigation
                        // happens only when one is present.
                        emitScribeEvent(SpheresEventNames.detailUser)
                        withState { state ->
                            state.twitterList?.owner?.username?.let {
                                emitEffect(ChannelsDetailsEffect.Navigate(ProfileRoute.OwnerProfileRoute(it)))
                            }
                        }
                    }

                    is ChannelAction2.DismissAction -> {
                        withState { state ->
                            val bannerUrl = state.twitterList?.bannerImage?.name ?: return@withState
                            emitEffect(
                                ChannelsDetailsEffect.Navigate(
                                    ProfileRoute.Media(
                                        Uri.parse(
                                            bannerUrl
                                        )
                                    )
                                )
                            )
                        }
                    }

                }
            }
            registerProcessor(ChannelsDetailsIntent.Retry::class) {
                // Re-runs the whole load, including a new impression scribe and a new repository
                // subscription.
                loadDetails()
            }
        }

    /**
     * Wraps the event name and the details id into a Scribe effect, so every analytics event from
     * this screen names the same list.
     */
    private fun emitScribeEvent(eventName: EventName) {
        emitEffect(ChannelsDetailsEffect.Scribe(build(eventName, detailsIntentId)))
    }
}
