/*
 * Holds the MVI state for one NFT collection screen. On creation it logs a collection-opened
 * analytics event and fills a fresh NFTCollectionViewState with the name and address taken from
 * the activity arguments. Its store registers one processor, which answers an Empty intent with an
 * Empty effect.
 */
package com.twitter.nft.gallery.activities.collections

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.nft.subsystem.api.args.NFTCollectionActivityContentViewArgs
import unnamed.Analytics
import unnamed.IntentProcessorRegistry
import unnamed.NFTCollectionViewState
import unnamed.ReleaseCompletable
import unnamed.SealedBase
import unnamed.SealedState
import unnamed.WalletEvent
import unnamed.createStore

class NFTCollectionViewModel(
    args: NFTCollectionActivityContentViewArgs,
    releaseCompletable: ReleaseCompletable
) : MviViewModel<NFTCollectionViewState, SealedState, SealedBase>(
    releaseCompletable, NFTCollectionViewState()
) {

    init {
        // The event is logged once per view model instance, before the state is seeded.
        Analytics.log(WalletEvent.CollectionOpened)
        // Seed the state with the collection passed in the activity arguments
        setState { copy(args.name, args.address) }
    }

    override val intents: IntentProcessorRegistry<SealedState> by createStore {
        registerProcessor(SealedState.Empty::class) {
            emitEffect(SealedBase.Empty)
        }
    }
}
