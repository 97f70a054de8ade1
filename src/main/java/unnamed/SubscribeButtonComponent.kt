/*
 * Ties a subscribe sheet's view to its state and effects: root and subscribe button clicks become
 * placeholder events merged with the effect handler's subscribe stream, while rendering goes to
 * the state renderer and effects to the effect handler.
 */
package unnamed

import android.view.View
import com.twitter.ui.components.button.legacy.TwitterButton

/**
 * Delegate for the subscribe button component. Maps UI interactions to actions and renders the view.
 */
class SubscribeButtonComponent<VS : NewsletterSignupState>(
    private val rootView: View,
    private val delegate: StateRenderer<VS>,
    private val effectHandler: SubscribeSheetEffectHandler
) : ViewDelegate<VS, Any, NewsletterEffect>, EffectConsumer<NewsletterEffect> {

    /**
     * Looked up once at construction, so rootView must already contain this id.
     */
    private val subscribeButton: TwitterButton = rootView.findViewById(CardViewIds.subscribe_button)

    override fun events(): io.reactivex.Observable<Any> {
        // Emits from all three sources as they arrive, with no ordering between them.
        return io.reactivex.Observable.mergeArray(
            ViewClicks.clicks(rootView).map { mapRootTap(it) },
            ViewClicks.clicks(subscribeButton).map { mapSubscribeTap(it) },
            effectHandler.observeSubscribe()
        )
    }

    override fun accept(effect: NewsletterEffect) {
        effectHandler.accept(effect)
    }

    override fun render(state: VS) {
        delegate.render(state)
    }

    /**
     * The tap value is ignored; every root click emits the same shared instance.
     */
    private fun mapRootTap(it: UnitValue): PlaceholderSingleton {
        return PlaceholderSingleton.instance
    }

    private fun mapSubscribeTap(it: UnitValue): NoOpHandler {
        return NoOpHandler.instance
    }
}
