/*
 * Builds the intent for a top-articles deep link, choosing between two targets by a settings flag.
 * When the flag is on, the result is a user intent wrapping the top-articles activity intent,
 * which carries the caller's extras. Otherwise it is the subscriptions sign-up screen, marked as
 * referred by a deep link.
 */
package com.twitter.longform.articles

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.twitter.navigation.subscriptions.ReferringPage
import com.twitter.navigation.subscriptions.SubscriptionsSignUpContentViewArgs
import unnamed.ActivityArgsIntentFactory
import unnamed.AppComponent
import unnamed.IntentFactory
import unnamed.ServiceLocator
import unnamed.TopArticlesIntent

object TopArticleTimelineDeeplinks {

    /**
     * The incoming deep-link extras are added to the built intent so that the target screen
     * receives them.
     */
    private fun buildDeepLinkIntent(context: Context, extras: Bundle): Intent =
        ActivityArgsIntentFactory.get()
            .build(context, TopArticlesIntent.create(context))
            .putExtras(extras)

    @JvmStatic
    fun deepLinkToTopArticleTimeline(context: Context, extras: Bundle): Intent {
        val serviceLocator = ServiceLocator.get()
        val isSuperfollower = AppComponent.get().settings.isEnabled
        return if (isSuperfollower) {
            // The article intent is handed over as a factory lambda rather than being built here.
            IntentFactory.createUserIntent(context, factory = { buildDeepLinkIntent(context, extras) })
        } else {
            serviceLocator.settings.createIntent(
                context,
                SubscriptionsSignUpContentViewArgs(referringPage = ReferringPage.Deeplink)
            )
        }
    }
}
