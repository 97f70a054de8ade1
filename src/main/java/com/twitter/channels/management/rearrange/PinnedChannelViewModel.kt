/*
 * Drives one pinned channel row: it builds the row's view state from the channel's list and
 * creator data, and maps three intent types to reorder or unpin calls on the order manager, each
 * keyed by the list's string id. When a call's result is false, a LogError effect is dispatched; a
 * successful call emits nothing from here.
 */
package com.twitter.channels.management.rearrange

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.AccessibilityUtils
import unnamed.CollectionPinOrderManager
import unnamed.PinnedChannelViewState
import unnamed.PinnedItem
import unnamed.ReleaseCompletable
import unnamed.Result6
import unnamed.ScreenState6
import unnamed.weaver

class PinnedChannelViewModel(

        private val channel: PinnedItem.ChannelDestination,
        releaseCompletable: ReleaseCompletable,
        private val channelOrderRepo: CollectionPinOrderManager,
        a11yUtils: AccessibilityUtils
) : MviViewModel<PinnedChannelViewState, ScreenState6, Result6>(releaseCompletable,
        createState(channel, a11yUtils)) {

    override val intents by weaver {
        // A Loading intent moves this channel up, Empty moves it down and Failed unpins it, so the
        // intent class alone picks the operation.
        registerProcessor(ScreenState6.Loading::class) {
            channelOrderRepo.moveUp(channel.twitterList.stringId).forwardTo { result ->
                if (result.not()) {
                    dispatchEffect(Result6.LogError(Throwable("Failed to move up")))
                }
            }
        }
        registerProcessor(ScreenState6.Empty::class) {
            channelOrderRepo.moveDown(channel.twitterList.stringId).forwardTo { result ->
                if (result.not()) {
                    dispatchEffect(Result6.LogError(Throwable("Failed to move down")))
                }
            }
        }
        registerProcessor(ScreenState6.Failed::class) {
            channelOrderRepo.unpinCollection(channel.twitterList.stringId).forwardTo { result ->
                if (result.not()) {
                    dispatchEffect(Result6.LogError(Throwable("Failed to unpin list")))
                }
            }
        }
    }

    interface ViewModelFactory {

        fun create(channel: PinnedItem.ChannelDestination, releaseCompletable: ReleaseCompletable): PinnedChannelViewModel
    }

    companion object {
        /**
         * The accessibility flag is read once here, so the state does not follow later changes to
         * that setting.
         */
        fun createState(channel: PinnedItem.ChannelDestination, a11yUtils: AccessibilityUtils): PinnedChannelViewState {
            val list = channel.twitterList
            // creator and its name, username and profileImageUrl are force-unwrapped, so a list
            // missing any of them throws while the view model is being constructed, before any
            // intent is handled.
            val creator = list.creator!!
            return PinnedChannelViewState(
                    listName = list.listName,
                    authorDisplayName = creator.name!!,
                    authorUserName = creator.username!!,
                    authorUserId = creator.profileImageUrl!!,
                    listId = list.id,
                    isPrivate = list.isPrivate,
                    isVerified = creator.verified,
                    isPinned = list.isPinned,
                    listIcon = list.image?.toRequest(),
                    accessibilityEnabled = a11yUtils.isEnabled(),
                    movementOptions = channel.movementOptions)
        }
    }
}
