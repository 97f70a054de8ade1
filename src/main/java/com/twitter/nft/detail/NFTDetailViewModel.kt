/*
 * Holds the NFT detail screen's state. On creation it logs an open event and seeds state from the
 * view args. When a user is present, it also loads that user's NFT avatar metadata into state on
 * the main thread. Two intents turn the current state into bottom sheet effects: one opens the
 * sheet with the loaded metadata and user, the other closes it.
 */
package com.twitter.nft.detail

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.nft.subsystem.api.args.NFTDetailContentViewArgs
import unnamed.Analytics
import unnamed.AndroidSchedulers
import unnamed.CompletableAction
import unnamed.IntentProcessorRegistry
import unnamed.NftDetailBottomSheetState
import unnamed.NftDetailViewState
import unnamed.PageState2
import unnamed.WalletEvent
import unnamed.WalletRepository
import unnamed.createStore

/**
 * View model for the NFT detail screen.
 *
 * @param nftRepository Repository that loads the NFT avatar metadata
 * @param args View args with the profile image color and the user
 */
class NFTDetailViewModel(
    nftRepository: WalletRepository,
    private val args: NFTDetailContentViewArgs,
    releaseCompletable: CompletableAction,
) : MviViewModel<NftDetailViewState, PageState2, NftDetailBottomSheetState>(
    releaseCompletable,
    NftDetailViewState(),
) {
    init {
        Analytics.log(WalletEvent.Open)
        setState {
            copy(
                profileImageColor = args.profileImageColor,
                twitterUser = args.twitterUser
            )
        }

        // With no user in the args nothing is fetched, so nftAvatarMetadata keeps whatever
        // NftDetailViewState() starts with.
        args.twitterUser?.let { twitterUser ->
            nftRepository.getNftAvatarMetadata(twitterUser.userId.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .consume { metadata ->
                    setState { copy(nftAvatarMetadata = metadata) }
                }
        }
    }

    override val intents: IntentProcessorRegistry<PageState2> by createStore {
        registerProcessor(PageState2.Loading::class) {
            Analytics.log(WalletEvent.Save)
            // State is read when the intent is processed, so the effect carries whatever metadata
            // is held then, which may still be the initial value if the fetch has not finished.
            withState {
                emitEffect(
                    NftDetailBottomSheetState.OpenNftDetailBottomSheet(
                        it.nftAvatarMetadata,
                        it.twitterUser,
                    )
                )
            }
        }

        registerProcessor(PageState2.Empty::class) {
            emitEffect(NftDetailBottomSheetState.ClosedNftDetailBottomSheet)
        }
    }
}
