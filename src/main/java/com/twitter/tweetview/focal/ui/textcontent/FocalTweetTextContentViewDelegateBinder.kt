/*
 * Renders the focal tweet's text and keeps text selection and user binding in step with it. Each
 * view-state emission is paired with the latest user settings and turned into a TweetContentState.
 * Consecutive equal states are dropped, so identical re-emissions cause no redraw. For each new
 * state, bind builds fresh click and link handlers for that tweet and renders the content. It then
 * points the shared action-mode callback at the tweet and binds the tweet's user to the session's
 * user identifier.
 */
package com.twitter.tweetview.focal.ui.textcontent

import android.app.Activity
import com.twitter.tweetview.core.TweetViewViewModel
import unnamed.AttributeMap
import unnamed.BiCombiner
import unnamed.CompositeDisposable
import unnamed.Disposable
import unnamed.DispatcherHolder
import unnamed.Schedulers2
import unnamed.SensitiveMediaState
import unnamed.Session
import unnamed.TextSelectionActionModeCallback
import unnamed.Tweet2
import unnamed.TweetActionChecker
import unnamed.TweetClickHandler
import unnamed.TweetContentDelegate
import unnamed.TweetContentState
import unnamed.TweetInlineActionsListener
import unnamed.TweetLinkHandler
import unnamed.TweetViewViewState
import unnamed.TranslationUtils
import unnamed.UserSettings
import unnamed.ViewModelBinder
import unnamed.ViewTreeEventBinder

/**
 * The context, registrar and action-mode callback are held for the binder's life and reused by
 * every bind call, so views bound through one instance share them.
 */
class FocalTweetTextContentViewDelegateBinder(
    private val context: Activity,
    private val tweetViewClickListener: TweetInlineActionsListener?,
    private val tweetContentHostFactory: SensitiveMediaState,
    private val userInfo: Session,
    private val registrar: ViewTreeEventBinder,
    private val actionModeCallback: TextSelectionActionModeCallback
) : ViewModelBinder<TweetContentDelegate<*>, TweetViewViewModel> {

    /**
     * One checker is created per binder instance and passed into every TweetContentState.create
     * call, so all states built here share it.
     */
    private val subject = TweetActionChecker.create()

    override fun bind(
        viewDelegate: TweetContentDelegate<*>,
        viewModel: TweetViewViewModel
    ): Disposable {
        return CompositeDisposable().apply {
            addAll(
                viewModel.observeViewState()
                    .withLatestFrom(
                        userInfo.observeUserSettings(),
                        BiCombiner<TweetViewViewState, UserSettings, TweetContentState> { vs, up ->
                            TweetContentState.create(
                                vs,
                                up,
                                tweetContentHostFactory,
                                subject
                            )
                        }
                    )
                    .distinctUntilChanged()
                    .subscribeOn(Schedulers2.io())
                    .subscribe { tweetState ->
                        val tweetInfo = tweetState.tweet
                        // The handlers are rebuilt on every distinct state so they wrap the tweet
                        // being shown rather than one from an earlier emission.
                        val scribingClickListener = TweetClickHandler(
                            tweetInfo,
                            tweetViewClickListener
                        )
                        val linkHandler = TweetLinkHandler(tweetInfo, tweetViewClickListener)
                        // yellowPathEnabled is always false here. hideQuote is passed in the
                        // hasQuoteTweet position.
                        renderContent(
                            viewDelegate,
                            tweetInfo,
                            yellowPathEnabled = false,
                            tweetState.hideQuote,
                            tweetState.tweetContent,
                            tweetState.tweet.quotedTweet,
                            tweetState.format,
                            scribingClickListener,
                            linkHandler
                        )
                        // The callback is one shared object. Its currentTweet is overwritten
                        // before the callback is handed to the view, so text-selection actions use
                        // the tweet just rendered.
                        actionModeCallback.currentTweet = tweetInfo
                        viewDelegate.setActionModeCallback(actionModeCallback)
                        viewDelegate.bindTweetUser(tweetInfo, userInfo.userIdentifier)
                    }
            )
        }
    }

    /**
     * Chooses the content to draw and whether pre-render states show, then delegates all drawing
     * to the view delegate.
     */
    private fun renderContent(
        delegate: TweetContentDelegate<*>,
        tweet: Tweet2,
        yellowPathEnabled: Boolean,
        hasQuoteTweet: Boolean,
        tweetContent: AttributeMap,
        quotedTweet: Tweet2?,
        format: DispatcherHolder,
        listener: TweetClickHandler,
        linkHandler: TweetLinkHandler
    ) {
        // True when there is no quoted tweet or when the hide flag is false. For example, a quoted
        // tweet with hideQuote true gives false.
        val shouldShowPreRenderStates = quotedTweet == null || !hasQuoteTweet
        // For a translated tweet, the auto-translation's content replaces the state's content.
        // Both non-null assertions throw if isTranslated is true but either value is missing.
        val content = if (TranslationUtils.isTranslated(tweet)) {
            tweet.canonicalTweet.autoTranslation!!.tweetContent!!
        } else {
            tweetContent
        }
        delegate.render(
            context,
            tweet,
            content,
            format,
            listener,
            linkHandler,
            registrar,
            shouldShowPreRenderStates,
            yellowPathEnabled
        )
    }
}
