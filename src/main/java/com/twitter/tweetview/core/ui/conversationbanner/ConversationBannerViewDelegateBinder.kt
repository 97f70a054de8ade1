/*
 * Binds the conversation banner: a click opens the view-conversation URI through the navigator,
 * and every bind logs one impression.
 */
package com.twitter.tweetview.core.ui.conversationbanner

import android.net.Uri
import com.twitter.tweetview.core.TweetViewViewModel
import unnamed.ConversationBannerViewDelegate
import unnamed.Disposable
import unnamed.IntentArgs
import unnamed.LeftConversationBannerLogger
import unnamed.Navigator
import unnamed.PositiveLabelRes
import unnamed.RunnableDisposables
import unnamed.ViewModelBinder

class ConversationBannerViewDelegateBinder(
        private val navigator: Navigator<*>,
        private val scribeClient: LeftConversationBannerLogger
) : ViewModelBinder<ConversationBannerViewDelegate, TweetViewViewModel> {
    override fun bind(viewDelegate: ConversationBannerViewDelegate, viewModel: TweetViewViewModel): Disposable {
        // The URI is read from a string resource through the click's context, so it is resolved
        // when the click happens, not at bind time.
        viewDelegate.setOnClickAction { context ->
            val uri = Uri.parse(context.getString(PositiveLabelRes.VIEW_CONVERSATION))
            navigator.navigate(IntentArgs(uri))
        }

        scribeClient.logImpression()

        // No subscription is held here, so the returned disposable is empty and disposing it
        // leaves the click action in place.
        return RunnableDisposables.empty()
    }
}
