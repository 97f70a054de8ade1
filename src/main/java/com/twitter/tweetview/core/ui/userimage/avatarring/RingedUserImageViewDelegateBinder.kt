/*
 * Binds an avatar view to a tweet view model. It keeps the avatar's ring state in step with the
 * tweet and with fleet data, and turns the avatar's attach and detach events into navigation or
 * impression logging. bind registers the attach listener first. It then combines the view state
 * with two fleet streams and rebuilds an AvatarState whenever any of them emits. It also pairs
 * each avatar event with the view state current at that moment. Both subscriptions live in the
 * returned CompositeDisposable, so disposing it stops ring updates and event handling together.
 */
package com.twitter.tweetview.core.ui.userimage.avatarring

import com.twitter.tweetview.core.TweetViewViewModel
import io.reactivex.Observable
import io.reactivex.functions.Function3
import unnamed.AvatarImageController
import unnamed.AvatarImageController.AvatarEvent
import unnamed.AvatarRingConfig
import unnamed.AvatarRingFeatures
import unnamed.AvatarState
import unnamed.CompositeDisposable
import unnamed.ContextualTweet
import unnamed.Disposable
import unnamed.DisposableUtils
import unnamed.FleetRepository
import unnamed.FleetState
import unnamed.NftAvatarLogger
import unnamed.NoValue
import unnamed.PromotedTweet
import unnamed.RingEventReporter
import unnamed.ToggleScribeUtils
import unnamed.TweetInlineActionsListener
import unnamed.TweetTypeChecker
import unnamed.TweetUserClickEvent
import unnamed.TweetViewViewState
import unnamed.ViewModelBinder

class RingedUserImageViewDelegateBinder(
    private val tweetViewClickListener: TweetInlineActionsListener?,
    private val fleetsRepository: FleetRepository,
    private val avatarRingScribeHelper: RingEventReporter,
    private val avatarNFTScribeHelper: NftAvatarLogger
) :
    ViewModelBinder<AvatarImageController, TweetViewViewModel> {

    companion object {
        /**
         * True only for a non-null tweet whose moduleType is among TweetTypeChecker.ringTypes(); a
         * null tweet yields false.
         */
        private fun isInRingSet(tweet: PromotedTweet?) = tweet != null &&
                TweetTypeChecker.ringTypes().contains(tweet.moduleType)

        private fun isInNftSet(tweet: PromotedTweet?) = tweet != null &&
                TweetTypeChecker.isNftType(tweet.moduleType)

        /**
         * Either flag is enough; handleSpaceClick needs this to be true before it follows a space
         * link instead of opening the user.
         */
        fun isRingFeatureEnabled() =
            AvatarRingFeatures.isSpacesRingEnabled() || AvatarRingConfig.isEnabled()

        /**
         * A null tweet counts as not disabled here, but canShowRing is false for null, so
         * handleSpaceClick still falls through to navigateToUser.
         */
        fun isRingDisabled(tweet: PromotedTweet?) =
            tweet != null && tweet.hideRing

        fun canShowRing(tweet: PromotedTweet?) =
            isInRingSet(tweet) || isInNftSet(tweet)
    }

    override fun bind(
        viewDelegate: AvatarImageController,
        viewModel: TweetViewViewModel
    ): Disposable {
        return CompositeDisposable().apply {
            viewDelegate.bindAttachListener()
            // The fleet and presence values are thrown away and only act as triggers, so every
            // fleet or presence change rebuilds the ring from the latest view state, which reads
            // the status again through getStatus.
            DisposableUtils.add(
                this,
                Observable.combineLatest(
                    viewModel.observeViewState(),
                    // placeholders so the view state is emitted before any fleet update arrives
                    fleetsRepository.observeFleets().startWith(NoValue),
                    fleetsRepository.getPresenceUpdates().startWith(NoValue),
                    Function3<TweetViewViewState, NoValue, NoValue, TweetViewViewState> { viewState, _, _ ->
                        viewState
                    }
                )
                    .map { buildRingState(it) }
                    .subscribe { renderRingState(viewDelegate, it) }
            )

            // viewModel.viewState is read when each event arrives and may be null; such events are
            // dropped, so the !! in unpairState runs only on non-null states.
            DisposableUtils.add(
                this,
                viewDelegate.observeUserIntents()
                    .map { it to viewModel.viewState }
                    .filter { it.hasState() }
                    .map { it.unpairState() }
                    .subscribe { it.handleIntent() }
            )
        }
    }

    /**
     * The final lambda looks up the fleet status by the tweet's uniqueId; when it runs is left to
     * AvatarState.
     */
    private fun buildRingState(viewState: TweetViewViewState) = AvatarState(
        viewState.tweet,
        viewState.tweetSource
    ) {
        fleetsRepository.getStatus(viewState.tweet.uniqueId)
    }

    private fun renderRingState(viewDelegate: AvatarImageController, ringState: AvatarState) {
        viewDelegate.setState(ringState)
    }

    private fun Pair<AvatarEvent, TweetViewViewState?>.hasState() =
        second != null

    private fun Pair<AvatarEvent, TweetViewViewState?>.unpairState() =
        first to second!!

    private fun Pair<AvatarEvent, TweetViewViewState>.handleIntent() {
        val event = first
        val viewState = second
        when (event) {
            AvatarEvent.ViewAttached -> handleSpaceClick(
                fleetsRepository.getStatus(
                    viewState.tweet.uniqueId
                ),
                viewState.tweet,
                viewState.tweetSource
            )
            // Detach logs the ring impression for the tweet being shown, using the fleet status at
            // that moment.
            AvatarEvent.ViewDetached -> scribeAvatarRing(viewState)
        }
    }

    private fun scribeAvatarRing(viewState: TweetViewViewState) {
        val isToggleVariant = ToggleScribeUtils.isEligible(viewState.tweet.author)
        val fleetState = fleetsRepository.getStatus(viewState.tweet.uniqueId)
        avatarRingScribeHelper.reportRingImpression(
            viewState.tweetSource,
            0,
            fleetState,
            isToggleVariant
        )
        // Verified tweets also log an NFT impression, with the same toggle flag as the ring
        // impression.
        if (viewState.tweet.isVerified) {
            avatarNFTScribeHelper.logImpression(
                viewState.tweetSource,
                0,
                isToggleVariant
            )
        }
    }

    private fun handleSpaceClick(
        fleetState: FleetState,
        tweet: ContextualTweet,
        tweetSource: PromotedTweet
    ) {
        // The ring path needs a source in the ring or NFT set that has not set hideRing; any other
        // source, including null, just opens the user.
        if (canShowRing(tweetSource) && !isRingDisabled(tweetSource)) {
            val isToggleVariant = ToggleScribeUtils.isEligible(tweet.author)
            val fleetId = tweet.uniqueId
            val spaceUrl = fleetsRepository.getDisplayName(fleetId)
            // The NFT click is logged for verified tweets before the branch below, so it is logged
            // whether the space link or the user profile opens.
            if (tweet.isVerified) {
                avatarNFTScribeHelper.logClick(
                    tweetSource,
                    isToggleVariant,
                    fleetId.toString()
                )
            }
            // Example: status ACTIVE_SPACE with a non-null display name but both ring flags off
            // goes to navigateToUser, and no ring click is reported.
            if (fleetState == FleetState.ACTIVE_SPACE && spaceUrl != null && isRingFeatureEnabled()) {
                tweetViewClickListener?.onUrlClicked(spaceUrl)
                avatarRingScribeHelper.reportRingClick(
                    tweetSource,
                    fleetState,
                    isToggleVariant,
                    fleetId.toString()
                )
            } else {
                navigateToUser(tweet)
            }
        } else {
            navigateToUser(tweet)
        }
    }

    private fun navigateToUser(tweet: ContextualTweet) {
        tweetViewClickListener?.onMediaTapped(TweetUserClickEvent.fromTweet(tweet, true))
    }
}
