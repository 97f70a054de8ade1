/*
 * Renders DM compose suggestions into a RecyclerView and turns a create-button click into an
 * intent. The constructor attaches an adapter fed by itemProvider and registers the click
 * listener. render passes each state to a watcher whose distinct blocks update the suggestion
 * list, the button's visibility and the group-creation flag when their field changes. Intents
 * leave through the injected intentSubject, and effects go straight to the injected handler.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SuggestionsViewDelegate(
    rootView: View,
    private val effectHandler: EffectHandler4<ConversationIntent>,
    itemBinderDirectory: DmSearchAdapterSpec<SuggestionItem>,
    releaseCompletable: CompletableAction,
    private val itemProvider: l9m<SuggestionItem>,
    private val intentSubject: PublishSubject<SuggestionsIntent>,
    private val viewHost: ViewHost
) : ViewDelegate<DMComposeViewState, SuggestionsIntent, ConversationIntent>,
    EffectHandler4<ConversationIntent> {

    private val stateStore: StateWatcher<DMComposeViewState>

    init {
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.recycler_view)
        ScrollingRecyclerList(recyclerView.context, recyclerView)
            .setAdapter(
                ItemAdapter(
                    itemProvider,
                    itemBinderDirectory,
                    releaseCompletable
                )
            )
        viewHost.setOnCreateButtonClickListener(::onCreateButtonClicked)

        stateStore = watch {
            // The lambda receiver is the new state, so suggestions here refers to that state's
            // list.
            distinct(DMComposeViewState::suggestions) {
                itemProvider.g(suggestions)
            }
            distinct(DMComposeViewState::showCreateButton) {
                viewHost.setShowCreateButton(showCreateButton)
            }
            distinct(DMComposeViewState::isCreatingGroup) {
                viewHost.setCreatingGroup(isCreatingGroup)
            }
        }
    }

    /**
     * Returns the subject itself; because a PublishSubject does not replay, clicks that happen
     * before anyone subscribes are lost.
     */
    override fun intents(): Observable<SuggestionsIntent> = intentSubject

    override fun handleEffect(effect: ConversationIntent) {
        effectHandler.handleEffect(effect)
    }

    override fun render(state: DMComposeViewState) {
        stateStore.render(state)
    }

    private fun onCreateButtonClicked(view: View) {
        // Ignores the clicked view; every click emits the same CreateButtonClicked object.
        intentSubject.onNext(SuggestionsIntent.CreateButtonClicked)
    }

    fun interface Factory {
        fun create(rootView: View): SuggestionsViewDelegate
    }
}
