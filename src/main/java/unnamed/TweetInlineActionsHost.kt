/*
 * Bundles default factory methods for tweet inline actions so implementers only override what
 * differs. Fallback section and entry are null, the default value is DEFAULT, click listeners do
 * nothing, and a scribe logger is built per tweet. The actions delegate reacts only to Favorite,
 * toggling the tweet and pushing a copied view state back into the view model. The inline action
 * bar binder wraps the platform action bar binder and creates each bar from the given factory.
 */
package unnamed

import android.content.Context
import android.view.View
import com.twitter.tweetview.core.TweetViewViewModel
import com.twitter.tweetview.core.ui.actionbar.InlineActionBarViewDelegateBinder
import com.twitter.ui.view.AsyncView
import io.reactivex.Observer

interface TweetInlineActionsHost {
    fun getFallbackSection(): WuzService? = null
    fun getFallbackEntry(): SensitiveMediaState? = null
    fun getDefaultValue(): DefaultValue = DefaultValue.DEFAULT
    /**
     * Ignores the promoted tweet and returns a listener whose click does nothing.
     */
    fun createClickListenerMapper(): Mapper2<PromotedTweet, View.OnClickListener> = Mapper2 { View.OnClickListener { } }
    fun createScribeMapper(
        context: Context,
        scribeAssociation: ScribeAssociation2,
    ): Mapper2<Tweet2, TombstoneScribeLogger> = Mapper2 { tweet -> TombstoneScribeLogger(context, scribeAssociation, tweet) }
    fun createContentHost(context: Context, contentHostFactories: ContentHostFactories): SensitiveMediaState {
        // Preferences are read once here, so later changes do not affect the returned state.
        val enabled = ContentPreferences.get(context).isEnabled()
        // The behaviour lambda ignores both arguments and always returns Behaviour.DEFAULT.
        return DefaultSensitiveMediaState(enabled, { _, _ -> Behaviour.DEFAULT }, contentHostFactories)
    }
    fun createTweetActionsDelegate(viewModel: TweetViewViewModel): TweetInlineActionsListener = object :
        TweetInlineActionsListener {
        override fun onInlineAction(
            actionType: TweetActionType,
            tweet: Tweet2,
            clickEvent: ClickEvent?,
            actionLists: ViewStateListener?,
            actionSource: ActionSource,
        ) {
            // Favorite is the only handled action; every other type returns without effect.
            when (actionType) {
                TweetActionType.Favorite -> {
                    // The tweet is mutated in place before the state is copied, so it already
                    // carries the toggled flag.
                    tweet.setFavorited(!tweet.isFavorited)
                    val model = viewModel
                    val state = model.viewState
                    // When the view model has no current state, the safe call yields null and null
                    // is emitted.
                    val updatedState = state?.copy(tweet = tweet)
                    model.emitViewState(updatedState)
                }
                else -> {
                    return
                }
            }
        }
    }
    /**
     * Returns a listener whose onEvent does nothing.
     */
    fun createEmptyListener(): SimpleListener = object : SimpleListener {
        override fun onEvent() {}
    }
    fun createInlineActionBarDelegate(
        actionsListener: TweetInlineActionsListener?,
        pickerFactory: ReactionPickerProvider2,
        tweetActionObserver: Observer<TweetActionContext?>,
        fatigueNuxCount: OneOffPref,
        fatigueHasReacted: OneOffPref,
        tweetIdsForReactionsNux: KeyValueMap<Long, Boolean>,
        releaseCompletable: CompletableAction,
        accessibilityDelegate: AccessibilityDelegates.ActivityBinderBuilder,
        navigator: Navigator<*>,
        factory: InlineActionBars.InlineActionBarBinder,
    ): ComponentBinding<*, *> {
        // Passes an identity transform for the upstream stream; each AsyncView bar is built by the
        // supplied factory.
        return ViewDelegateBinder(
            InlineActionBarViewDelegateBinder(
                actionsListener, { upstream -> upstream },
                pickerFactory, tweetActionObserver,
                fatigueNuxCount, fatigueHasReacted, tweetIdsForReactionsNux,
                releaseCompletable, accessibilityDelegate, navigator
            )
        ) { inlineActionBar: AsyncView ->
            factory.create(inlineActionBar)
        }
    }
}
