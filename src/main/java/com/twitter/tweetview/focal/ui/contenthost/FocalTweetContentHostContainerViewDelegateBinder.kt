/*
 * Configures the shared content host binder for the focal tweet. It passes its constructor
 * arguments straight to the base binder, answers the base binder's two sensitive-media questions,
 * and edits the view state that the base binder builds.
 */
package com.twitter.tweetview.focal.ui.contenthost

import com.twitter.tweetview.core.ui.contenthost.ContentHostContainerViewDelegateBinder
import unnamed.ContentHostViewState
import unnamed.MediaCropConfig
import unnamed.SensitiveMediaState
import unnamed.Session
import unnamed.TweetInlineActionsListener
import unnamed.TweetLikeTracker
import unnamed.TweetViewViewState
import unnamed.UserSettings

class FocalTweetContentHostContainerViewDelegateBinder constructor(
    tweetViewClickListener: TweetInlineActionsListener,
    userInfo: Session,
    private val tweetContentHostFactory: SensitiveMediaState,
    allowedSensitiveMediaRepository: TweetLikeTracker
) : ContentHostContainerViewDelegateBinder(tweetViewClickListener, tweetContentHostFactory, userInfo, allowedSensitiveMediaRepository) {

    /**
     * The answer comes from the media crop config's edge-to-edge flag, not from anything in the
     * tweet, so it is the same for every tweet bound.
     */
    override fun isSensitiveMediaEnabled(): Boolean = MediaCropConfig.isEdgeToEdgeEnabled()

    /**
     * A constant, so isSensitiveContentAllowed returns true for every tweet.
     */
    private val allowSensitiveMedia = true

    override fun isSensitiveContentAllowed(): Boolean = allowSensitiveMedia

    /**
     * Same state as the base binder, with the non-compliant media preview turned off.
     */
    override fun getContentHostViewState(tweetViewViewState: TweetViewViewState, userSettings: UserSettings): ContentHostViewState =
        super.getContentHostViewState(tweetViewViewState, userSettings).copy(showNonCompliantTweetMedia = false)
}
