/*
 * Renders the requests screen for either the primary or secondary inbox state, forwards navbar
 * intents, and maps start/stop effects onto the navigator. Each render first sets the toolbar
 * title, then swaps in a fresh inbox fragment built from shared, prebuilt arguments.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentManager
import io.reactivex.Observable

class RequestsInboxRenderer(
        root: View,
        private val fragmentManager: FragmentManager,
        private val navigationComponent: NullableOptional<out ToolbarHost>,
        private val navbarIntentObservable: Observable<RequestsIntent>,
        private val requestsNavigator: Resumable
) : ViewDelegate<ScreenState5, RequestsIntent, RequestsEffect> {

    private val resources = root.resources

    /**
     * Maps each state to one of the two argument objects in the companion, so no new arguments are
     * built per render.
     */
    private fun selectInbox(state: ScreenState5) = when (state) {
        ScreenState5.Primary -> primaryInbox
        ScreenState5.Secondary -> secondaryInbox
    }

    /**
     * Every call creates a new fragment and replaces whatever sits in the container, so rendering
     * the same state twice still rebuilds the fragment.
     */
    private fun showInbox(state: ScreenState5) {
        val inbox = selectInbox(state)
        val fragment = EmptyHolder23()
        fragment.setInboxArgs(inbox)
        // commit() schedules the transaction rather than running it at once.
        fragmentManager.beginTransaction().replace(RequestsIds.fragmentContainer, fragment).commit()
    }

    private fun updateTitle(state: ScreenState5) {
        when (state) {
            // The exhaustive when forces a compile error if a new ScreenState5 case is added
            // without a title.
            ScreenState5.Primary -> navigationComponent.get().setTitle(resources.getString(RequestsStrings.primaryTitle))
            ScreenState5.Secondary -> navigationComponent.get().setTitle(resources.getString(RequestsStrings.secondaryTitle))
        }.exhaustive
    }

    override fun intents(): Observable<RequestsIntent> = navbarIntentObservable

    /**
     * Start and Stop effects map directly to the navigator's onStart and onStop.
     */
    override fun handleEffect(effect: RequestsEffect) {
        when (effect) {
            RequestsEffect.Stop -> requestsNavigator.onStop()
            RequestsEffect.Start -> requestsNavigator.onStart()
        }.exhaustive
    }

    /**
     * The title is updated before the fragment transaction is queued.
     */
    override fun render(state: ScreenState5) {
        updateTitle(state)
        showInbox(state)
    }

    interface Factory {
        fun create(root: View): RequestsInboxRenderer
    }

    companion object {
        /**
         * Built once per class load and reused by every renderer instance.
         */
        private val primaryInbox = RequestInboxFragmentArgs.Builder(RequestInbox.PRIMARY).build()
        private val secondaryInbox = RequestInboxFragmentArgs.Builder(RequestInbox.SECONDARY).build()
    }
}
