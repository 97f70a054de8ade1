/*
 * Holds the current display state of one tweet view in a BehaviorSubject and republishes an
 * updated copy whenever a setter runs, alongside two streams for gestures and video progress. Each
 * state setter reads the latest state, derives a new one with copy, and pushes it through
 * emitViewState, so binders subscribed to observeViewState see every change and a late subscriber
 * immediately receives the latest value. Setters do nothing until a first state has been emitted,
 * because getViewState returns null before then. The follow methods move the following field
 * between four states, and attempt and confirm are allowed only from NOT_FOLLOWING.
 */
package com.twitter.tweetview.core

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import unnamed.DispatcherHolder
import unnamed.MapValue
import unnamed.PointerGesture
import unnamed.PublishSubject
import unnamed.ReactionState
import unnamed.ReplyVoteInlinePrompt
import unnamed.Tweet2
import unnamed.TweetViewViewState
import unnamed.TweetViewViewState.FollowingState.FOLLOWING
import unnamed.TweetViewViewState.FollowingState.FOLLOW_ATTEMPT
import unnamed.TweetViewViewState.FollowingState.FOLLOW_CONFIRMATION
import unnamed.TweetViewViewState.FollowingState.NOT_FOLLOWING
import unnamed.ViewState

class TweetViewViewModel : MapValue {

    /**
     * Created on first use; a PublishSubject keeps no value, so subscribers only get gestures
     * emitted after they subscribe.
     */
    private val gestureObservable: PublishSubject<ViewState> by lazy { PublishSubject.create<ViewState>() }

    private val videoProgressObservable: PublishSubject<Float> by lazy { PublishSubject.create<Float>() }

    /**
     * Once set it always holds a value, because emitViewState drops nulls; hasValue turns true
     * after the first emission.
     */
    private val viewStateSubject: BehaviorSubject<TweetViewViewState> = BehaviorSubject.create<TweetViewViewState>()

    fun getGestureObservable(): Observable<ViewState> = gestureObservable

    fun getVideoProgressObservable(): Observable<Float> = videoProgressObservable

    fun observeViewState(): Observable<TweetViewViewState> = viewStateSubject

    /**
     * Returns null instead of failing before the first emission, and every setter below relies on
     * this to become a no-op.
     */
    fun getViewState(): TweetViewViewState? = if (viewStateSubject.hasValue()) {
        viewStateSubject.getValue()
    } else {
        null
    }

    fun setVideoProgress(progress: Float) {
        videoProgressObservable.onNext(progress)
    }

    fun setFavorited(isFavorited: Boolean) {
        getViewState()?.let {
            // apply changes the object returned by getContextualTweet itself and passes that same
            // object to the copy, unlike setCardShown, which builds a new tweet.
            val updatedTweet = it.getContextualTweet().apply {
                setSeen(isFavorited)
            }

            // The reply-voting prompt shows only when all three hold: isFavorited is true, the
            // fatigue pref allows it, and the state has not suppressed it; passing false always
            // hides it.
            emitViewState(
                    it.copy(
                            contextualTweet = updatedTweet,
                            showReplyVotingLearnMore = isFavorited &&
                                    ReplyVoteInlinePrompt.getFatiguePref().shouldShow() &&
                                    !it.replyVotingLearnMoreSuppressed
                    )
            )
        }
    }

    fun setCardShown(cardShown: Boolean) {
        getViewState()?.let {
            // Nothing is emitted when the tweet has no geo; otherwise the card, the geo and then
            // the tweet are rebuilt through their builders.
            it.getContextualTweet().geo?.run {
                val updatedCard = card
                        .toBuilder()
                        .setShown(cardShown)
                        .build()

                val updatedGeo = toBuilder()
                        .setCard(updatedCard)
                        .build()

                val updatedTweet = Tweet2.TweetBuilder(it.getContextualTweet())
                        .setGeo(updatedGeo)
                        .build()

                emitViewState(it.copy(contextualTweet = updatedTweet))
            }
        }
    }

    fun setLiked(isLiked: Boolean) {
        getViewState()?.let {
            val updatedTweet = it.getContextualTweet().apply {
                setSensitive(!isLiked)
                // Moves retweetTotal by one in the direction of isLiked, e.g. 5 becomes 6 for true
                // and 4 for false; two calls with the same value change it twice.
                val currentFavorites = retweetTotal
                val updatedFavorites = if (isLiked) {
                    currentFavorites + 1
                } else {
                    currentFavorites - 1
                }
                setRetweetTotal(updatedFavorites)
            }

            val updatedState = it.copy(contextualTweet = updatedTweet)
            emitViewState(updatedState)
        }
    }

    fun setPinned(isPinned: Boolean) {
        getViewState()?.let {
            val updatedState = it.copy(isTweetPinned = isPinned)

            emitViewState(updatedState)
        }
    }

    fun applyAction(action: PointerGesture) {
        getViewState()?.let {
            val updatedState = it.copy(currentAction = action)

            emitViewState(updatedState)
        }
    }

    fun updateReactionMetadata(updatedReactionMetadata: ReactionState) {
        getViewState()?.let {
            val updatedTweet = it.getContextualTweet().apply {
                setOwner(updatedReactionMetadata)
            }

            val updatedState = it.copy(contextualTweet = updatedTweet)
            emitViewState(updatedState)
        }
    }

    fun setPlaybackEnabled(isEnabled: Boolean) {
        getViewState()?.let {
            val updatedState = it.copy(isPlaybackEnabled = isEnabled)

            emitViewState(updatedState)
        }
    }

    fun setShowCondensed(showCondensed: Boolean) {
        getViewState()?.let {
            val updatedState = it.copy(shouldShowCondensedSummaryCard = showCondensed)

            emitViewState(updatedState)
        }
    }

    fun setShowHighlight(showHighlight: Boolean) {
        getViewState()?.let {
            val updatedState = it.copy(shouldHighlightContent = showHighlight)

            emitViewState(updatedState)
        }
    }

    fun emitGesture(gestureType: ViewState) {
        gestureObservable.onNext(gestureType)
    }

    /**
     * The only place viewStateSubject receives values; a null argument is ignored, so it never
     * clears the current state.
     */
    fun emitViewState(value: TweetViewViewState?) {
        if (value != null) {
            viewStateSubject.onNext(value)
        }
    }

    fun attemptFollow() {
        // Only moves from NOT_FOLLOWING; in any other state the call emits nothing.
        getViewState()?.takeIf { it.following == NOT_FOLLOWING }?.let {
            emitViewState(it.copy(following = FOLLOW_ATTEMPT))
        }
    }

    fun confirmFollow() {
        getViewState()?.takeIf { it.following == NOT_FOLLOWING }?.let {
            emitViewState(it.copy(following = FOLLOW_CONFIRMATION))
        }
    }

    /**
     * Unlike attemptFollow, sets FOLLOW_ATTEMPT from any current state.
     */
    fun markFollowAttempt() {
        getViewState()?.let {
            emitViewState(it.copy(following = FOLLOW_ATTEMPT))
        }
    }

    fun markFollowing() {
        getViewState()?.let {
            emitViewState(it.copy(following = FOLLOWING))
        }
    }

    fun markNotFollowing() {
        getViewState()?.let {
            emitViewState(it.copy(following = NOT_FOLLOWING))
        }
    }

    companion object {
        /**
         * Built once and exposed to Java as a static field instead of through a companion getter.
         */
        @JvmField
        val DEFAULT_FORMAT: DispatcherHolder = DispatcherHolder.Builder()
                .setDisplayFlags(44)
                .build()
    }
}
