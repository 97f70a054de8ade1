/*
 * Drives a channel's more-options bottom sheet as an MVI view model. Incoming ChannelAction
 * intents are routed to processors that call repositories, update MoreOptionsViewState and emit
 * SideEffects for the UI to consume. The initial Unspecified intent loads the channel once from
 * local storage and stores it in state. Later actions read the channel either from that state
 * (dismiss, clear, block) or from the action itself (mute, ranking). Most processors first emit a
 * Scribe side effect keyed by channelId. Block and mute results both pass through logOptionResult,
 * and mute results also pass through showMuteToast.
 */
package com.twitter.channels.details

import android.content.Context
import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.util.user.UserIdentifier
import io.reactivex.Observable
import unnamed.BlockRequest
import unnamed.ChannelAction
import unnamed.ChannelListRepository
import unnamed.ChannelLookup
import unnamed.ChannelStrings
import unnamed.CompletableAction
import unnamed.EventName
import unnamed.IdCreatorPair
import unnamed.MessagePresenter
import unnamed.MoreOptionsRepository
import unnamed.MoreOptionsViewState
import unnamed.MviIntentTransformerBuilder
import unnamed.NullableOptional
import unnamed.ResultState3
import unnamed.ScribeLogFactory
import unnamed.SideEffect
import unnamed.SpheresEventNames
import unnamed.SystemInAppMessageData
import unnamed.TimelineOrder
import unnamed.TimelineReloadRepository
import unnamed.TwitterList
import unnamed.Unspecified
import unnamed.weaver

class ChannelsMoreOptionsViewModel(
    private val detailsRepo: ChannelListRepository,
    private val moreOptionsRepo: MoreOptionsRepository,
    private val timelineReloadRepo: TimelineReloadRepository,
    private val userIdentifier: UserIdentifier,
    detailsIntentIds: IdCreatorPair,
    private val context: Context,
    releaseCompletable: CompletableAction
) : MviViewModel<MoreOptionsViewState, ChannelAction, SideEffect>(
    releaseCompletable,
    MoreOptionsViewState()
) {
    /**
     * Read once at construction; it keys both the initial fetch and every scribe event.
     */
    private val channelId = detailsIntentIds.id
    override val intents: MviIntentTransformerBuilder<ChannelAction> by weaver {
        // init state
        processor(Unspecified::class) {
            // The source yields at most one channel. Start sets LOADING and an error sets ERROR. A
            // result opens the bottom sheet with the stored ranking type for that restId.
            intoWeaver(fetchChannelDetails(channelId)) {
                // show progress
                doOnStart {
                    setState {
                        copy(loadState = MoreOptionsViewState.LoadState.LOADING)
                    }
                }

                // report error
                doOnError { throwable ->
                    emitSideEffect(SideEffect.LogError(throwable))
                    setState {
                        copy(loadState = MoreOptionsViewState.LoadState.ERROR)
                    }
                }

                // show bottom sheet
                doOnResult { channelData ->
                    emitSideEffect(
                        SideEffect.ShowBottomSheet(
                            channelData,
                            moreOptionsRepo.getRankingType(channelData.restId)
                        )
                    )
                    // Storing the channel is what lets Dismiss, Clear and BlockOperation act
                    // later; before LOADED they find it null.
                    setState {
                        copy(
                            loadState = MoreOptionsViewState.LoadState.LOADED,
                            channel = channelData
                        )
                    }
                }
            }
        }
        // timeline scribes
        processor(ChannelAction.Refresh::class) {
            emitTimelineAction(SpheresEventNames.detailReportList)
            // Refresh changes no state; it only scribes and emits a NoOp side effect.
            emitSideEffect(SideEffect.NoOp)
        }

        processor(ChannelAction.Dismiss::class) {
            emitTimelineAction(SpheresEventNames.detailBlock)
            // If the channel has not loaded yet, no dialog appears, but the scribe above has
            // already been emitted.
            withState { state ->
                if (state.channel != null) {
                    emitSideEffect(SideEffect.ShowBlockDialog(state.channel!!))
                }
            }
        }

        processor(ChannelAction.Clear::class) {
            emitTimelineAction(SpheresEventNames.detailUnblock)
            withState { state ->
                if (state.channel != null) {
                    emitSideEffect(SideEffect.ShowUnblockDialog(state.channel!!))
                }
            }
        }

        processor(ChannelAction.BlockOperation::class) { blockIntent ->
            val blockOptionScribeType = if (blockIntent.dialogResult) 1 else 3
            // A channel must already be in state here; if it is null, the !! below throws a
            // NullPointerException.
            withState { state ->
                intoWeaver(
                    moreOptionsRepo.block(
                        BlockRequest(
                            context,
                            userIdentifier,
                            state.channel?.id!!,
                            null,
                            blockOptionScribeType,
                        )
                    )
                ) {
                    doOnError { throwable ->
                        emitSideEffect(SideEffect.LogError(throwable))
                    }
                    doOnResult { blockResult ->
                        logOptionResult(blockResult)
                        // Set only when a result arrives, so an error leaves channelOwnerBlocked
                        // unchanged. The stored value mirrors the dialog choice, not the result.
                        setState { copy(channelOwnerBlocked = blockIntent.dialogResult) }
                    }
                }
            }
        }

        processor(ChannelAction.MutePress::class) { muteIntent ->
            if (muteIntent.channel.isMuted) {
                emitTimelineAction(SpheresEventNames.detailUnmuteList)
            } else {
                emitTimelineAction(SpheresEventNames.detailMuteList)
            }
            intoWeaver(moreOptionsRepo.toggleMute(muteIntent.channel)) {
                doOnError { error ->
                    emitSideEffect(SideEffect.LogError(error))
                }
                doOnResult { result ->
                    showMuteToast(result)
                    setState {
                        // The stored channel is rebuilt from the action's channel with the flag
                        // flipped, not from the result. For example, an action channel with
                        // isMuted true is stored with muted false.
                        copy(channel = TwitterList.Builder(muteIntent.channel).setMuted(!muteIntent.channel.isMuted).build())
                    }
                }
            }
        }
        processor(ChannelAction.Ranking::class) { rankIntent ->
            if (rankIntent.newRankType == TimelineOrder.Perspectival) {
                emitTimelineAction(SpheresEventNames.detailSeeTop)
            } else {
                emitTimelineAction(SpheresEventNames.detailSeeLatest)
            }
            // The old type must be read before setRankingType overwrites it, so that
            // SwitchTimeline receives both. For example, a stored Perspectival switched to another
            // order emits SwitchTimeline(Perspectival, that order).
            val oldRankType = moreOptionsRepo.getRankingType(rankIntent.channel.restId)
            moreOptionsRepo.setRankingType(rankIntent.newRankType, rankIntent.channel.restId)
            emitSideEffect(SideEffect.SwitchTimeline(oldRankType, rankIntent.newRankType))
        }
        processor(ChannelAction.ReloadTimeline::class) {
            // Goes straight to the repository, with no scribe, state change or side effect.
            timelineReloadRepo.reload(it.newRankType)
        }
    }

    /**
     * Scribes the result, then maps Failed and Pending to feedback messages; any other result
     * shows no toast.
     */
    private fun showMuteToast(result: ResultState3) {
        logOptionResult(result)
        val toast: SystemInAppMessageData? = when (result) {
            is ResultState3.Failed -> SystemInAppMessageData(
                ChannelStrings.channelMutedMessage,
                MessagePresenter.Timeout.Short,
                "channel_muted",
                44
            )
            is ResultState3.Pending -> SystemInAppMessageData(
                ChannelStrings.channelUnmutedMessage,
                MessagePresenter.Timeout.Short,
                "channel_unmuted",
                43
            )
            else -> null
        }
        if (toast != null) {
            emitSideEffect(SideEffect.ShowFeedback(toast))
        }
    }

    /**
     * Maps each of the four ResultState3 values to a scribe event. Both the block and mute paths
     * call it, so each result emits exactly one event.
     */
    private fun logOptionResult(result: ResultState3) {
        when (result) {
            ResultState3.Idle -> {
                emitTimelineAction(SpheresEventNames.detailBlockAction)
            }
            ResultState3.Loaded -> {
                emitTimelineAction(SpheresEventNames.detailUnblockAction)
            }
            ResultState3.Failed -> {
                emitTimelineAction(SpheresEventNames.detailMuteAction)
            }
            ResultState3.Pending -> {
                emitTimelineAction(SpheresEventNames.detailUnmuteAction)
            }
        }
    }

    /**
     * take(1) limits the lookup to its first local emission, so later local changes do not reopen
     * the bottom sheet. unwrapIfPresent turns that emission into a TwitterList.
     */
    private fun fetchChannelDetails(channelId: Long): Observable<TwitterList> = detailsRepo
            .observeLocal(ChannelLookup((channelId))).take(1)
            .compose(NullableOptional.unwrapIfPresent())

    /****************************************************************************************************************
     *
     * Scribe
     *
     ****************************************************************************************************************/
    private fun emitTimelineAction(eventName: EventName) {
        // Scribing travels as a side effect, so the actual logging happens wherever side effects
        // are consumed.
        emitSideEffect(SideEffect.Scribe(ScribeLogFactory.create(eventName, channelId)))
    }
}
