/*
 * Supplies default implementations for TweetViewFactories as static methods in a Defaults object.
 * Each method takes the interface instance as receiver, and none of the shown bodies use it. Most
 * methods build small objects directly: per-tweet scribe loggers, a profile-opening listener, an
 * intent builder and a view model. Several return empty lambdas, so by default clicks, user
 * binding and view binds do nothing. The primary and secondary content host factories differ only
 * in the Behaviour they pass, NONE versus DEFAULT, and resolveContentHostFactory hands its
 * argument back unchanged.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.twitter.tweetview.core.TweetViewViewModel
import com.twitter.ui.user.BaseUserView
import com.twitter.ui.user.UserView
import com.twitter.ui.user.UserViewFactory
import com.twitter.util.user.UserIdentifier

interface TweetViewFactories {
    object Defaults {
        @JvmStatic
        fun getMediaForwardConfig(
            receiver: TweetViewFactories,
            context: Context
        ): MediaForwardConfig {
            return MediaForwardConfig.getInstance(context)
        }

        @JvmStatic
        fun createScribeItemFactory(
            receiver: TweetViewFactories,
            context: Context,
            scribeAssociation: ScribeAssociation2
        ): Mapper2<Tweet2, TombstoneScribeLogger> {
            // Each mapped tweet gets its own TombstoneScribeLogger, and all of them share the
            // context and scribe association given here.
            return Mapper2 { tweet -> TombstoneScribeLogger(context, scribeAssociation, tweet) }
        }

        @JvmStatic
        fun createClickListenerFactory(receiver: TweetViewFactories): Mapper2<PromotedTweet, View.OnClickListener> {
            // The listener body is empty, so by default a click on a promoted tweet has no effect.
            return Mapper2 { tweet -> View.OnClickListener { v -> } }
        }

        @JvmStatic
        fun createUserViewFactory(receiver: TweetViewFactories): UserViewFactory {
            return object : UserViewFactory {
                override fun createBinder(enableRefreshOnFollow: Boolean): BaseUserView.Callback<UserView> {
                    return BaseUserView.Callback { userView, id, layout -> }
                }

                override fun onUserBound(twitterUser: TwitterUser) {

                }

                /**
                 * A new no-op callback is built on every read of this property.
                 */
                override val defaultBinder: BaseUserView.Callback<UserView>?
                    get() = BaseUserView.Callback { userView, id, layout -> }
            }

        }

        @JvmStatic
        fun createTweetInteractionListener(
            receiver: TweetViewFactories,
            activity: FragmentActivity,
            navigator: Navigator<*>
        ): TweetInlineActionsListener {
            return object : TweetInlineActionsListener {
                /**
                 * Opens the profile for the event's user id and name, passing the tweet's source
                 * info and whether the avatar was the tapped part; two arguments are passed as
                 * null.
                 */
                override fun onMediaTapped(profileClickEvent: TweetUserClickEvent) {
                    val source: ClientEventInfo = profileClickEvent.tweet.source
                    ProfileNavigation.openProfile(
                        activity,
                        UserIdentifier.fromId2(profileClickEvent.userId),
                        profileClickEvent.userName,
                        null,
                        null,
                        source,
                        profileClickEvent.isAvatarClicked
                    )
                }
            }
        }

        @JvmStatic
        fun createScribeAssociation(receiver: TweetViewFactories): ScribeAssociation2 {
            return ScribeAssociation2()
        }

        @JvmStatic
        fun createNavigationHost(receiver: TweetViewFactories, activity: Activity): TweetIntentBuilder {
            return TweetDetailsIntentBuilder(activity)
        }

        @JvmStatic
        fun createPrimaryContentHostFactory(
            receiver: TweetViewFactories,
            factories: ContentHostFactories,
            mediaForwardConfig: MediaForwardConfig
        ): SensitiveMediaState {
            // Behaviour.NONE is the only difference from the secondary factory, which passes
            // DEFAULT with the same config and factories.
            return SensitiveMediaStateImpl(mediaForwardConfig.config, Behaviour.NONE, factories)
        }

        @JvmStatic
        fun createSecondaryContentHostFactory(
            receiver: TweetViewFactories,
            factories: ContentHostFactories,
            mediaForwardConfig: MediaForwardConfig
        ): SensitiveMediaState {
            return SensitiveMediaStateImpl(mediaForwardConfig.config, Behaviour.DEFAULT, factories)
        }

        @JvmStatic
        fun resolveContentHostFactory(
            receiver: TweetViewFactories,
            defaultContentHostFactory: SensitiveMediaState
        ): SensitiveMediaState {
            // The given factory is returned as is, so whichever host factory the caller passes is
            // the one used.
            return defaultContentHostFactory
        }

        @JvmStatic
        fun createTweetViewViewModel(receiver: TweetViewFactories): BaseViewModel {
            return TweetViewViewModel()
        }

        @JvmStatic
        fun createBindViewCallback(receiver: TweetViewFactories): TweetViewCallback {
            return TweetViewCallback { view, data -> }
        }

        @JvmStatic
        fun createNoOpListener(receiver: TweetViewFactories): ViewListener {
            return ViewListener {
                // noop
            }
        }
    }
}
