/*
 * Provides view binders and configs for two newsletter card variants. Each binder wraps a
 * variant-specific card view in a SubscribeButtonComponent that shares the root view and the given
 * effect handler. Both configs key the same view model class with an empty key and retain it, and
 * they differ only by subgraph scope name.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.twitter.card.newsletter.base.NewsletterCardViewModel

interface NewsletterCardComponents {

    fun bindNewsletterPublicationCard(
        effectHandler: SubscribeSheetEffectHandler,
        currentUser: TwitterUser,
        navigator: Navigator<*>,
    ): ViewBinder<*, *> =
        createViewDelegateBinder { root: View ->
            SubscribeButtonComponent(
                rootView = root,
                cardView = NewsletterCardViewBinder(
                    rootView = root,
                    actionButtonsBinder = ActionButtonsBinder(rootView = root)
                ),
                subscribeButtonEffectHandler = effectHandler
            )
        }

   fun bindNewsletterIssueCard(
        effectHandler: SubscribeSheetEffectHandler,
        currentUser: TwitterUser,
        activity: FragmentActivity,
        viewLifecycle: ViewLifecycle2,
        navigator: Navigator<*>,
    ): ViewBinder<*, *> =
        createViewDelegateBinder { root: View ->
            SubscribeButtonComponent(
                rootView = root,
                cardView = NewsletterCardView(
                    rootView = root,
                    viewLifecycle = viewLifecycle,
                    promptViewBinder = PromptViewBinder(rootView = root)
                ),
                subscribeButtonEffectHandler = effectHandler
            )
        }

    fun newsletterIssueCardConfig(): ViewBinderConfig =
        ViewBinderConfig(
            ViewModelKey(NewsletterCardViewModel::class.java, ""),
            SubgraphScope.Named("NewsletterIssueCardComponent"),
            ViewModelRetention.Retained
        )

    fun newsletterPublicationCardConfig(): ViewBinderConfig =
        ViewBinderConfig(
            ViewModelKey(NewsletterCardViewModel::class.java, ""),
            SubgraphScope.Named("NewsletterPublicationCardComponent"),
            ViewModelRetention.Retained
        )

}
