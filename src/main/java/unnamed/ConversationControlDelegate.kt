/*
 * Binds a conversation control picker view to its view model and forwards source selections as
 * Selected events. The binding is made in init and disposed of when releaseCompletable completes.
 */
package unnamed

import com.twitter.app.arch.base.WeaverViewDelegateBinder
import com.twitter.conversationcontrol.ConversationControlPickerViewModel

open class ConversationControlDelegate constructor(
    private val releaseCompletable: ReleaseCompletable,
    viewModel: ConversationControlPickerViewModel,
    private val viewDelegate: ConversationControlPresenter
) {
    init {
        val disposable = WeaverViewDelegateBinder<
            ConversationControlPickerViewState,
            ConversationControlPickerEvent,
            ConversationControlPickerEffect
        >().bind(viewDelegate, viewModel)
        releaseCompletable.onCompleteRun { disposable.dispose() }
    }

    fun onSourceSelected(tweet: Tweet2, source: ConversationControlSource) {
        // The flag in Selected is true only when the source is DEEPLINK and false for
        // TWEET_ACTION.
        when (source) {
            ConversationControlSource.TWEET_ACTION ->
                viewModel.sendEvent(ConversationControlPickerEvent.Selected(tweet, false))
            ConversationControlSource.DEEPLINK ->
                viewModel.sendEvent(ConversationControlPickerEvent.Selected(tweet, true))
            else -> {}
        }
    }

    /**
     * This is declared after init, but init uses the constructor parameter of the same name, not
     * this property; onSourceSelected runs later and reads the property.
     */
    private val viewModel = viewModel

    enum class ConversationControlSource {
        TWEET_ACTION,
        DEEPLINK
    }
}
