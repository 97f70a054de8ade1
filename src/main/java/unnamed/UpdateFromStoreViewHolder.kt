/*
 * Sets up an update prompt whose message and legal texts contain tappable links, and turns
 * update-button taps into a single action stream. Links are built once in init, and
 * LinkMovementMethod is set on both text views so taps on link spans are handled. render ignores
 * state, so the view never changes after construction.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import com.twitter.ui.components.text.legacy.TypefacesTextView
import io.reactivex.Observable

class UpdateFromStoreViewHolder(rootView: View) : ViewDelegate<Void?, DefaultProvider3> {
    private val updateButton: Button
    private val updateMessageText: TypefacesTextView
    private val legalText: TypefacesTextView

    init {
        updateButton = rootView.findViewById(UpdateFromStoreIds.update_from_store_button)
        updateMessageText = rootView.findViewById(UpdateFromStoreIds.update_from_store_message)
        legalText = rootView.findViewById(UpdateFromStoreIds.update_legal_text)
        val context: Context = rootView.getContext()
        // Builds the message from a string resource and a link resource through TextFormatter.
        updateMessageText.text = TextFormatter.buildLinkedText(context,
            updateMessageText.resources.getString(UpdateFromStoreStrings.update_from_store), UpdateFromStoreStrings.update_from_store_link)
        updateMessageText.movementMethod = LinkMovementMethod.getInstance()
        val res: Resources = legalText.resources
        legalText.text = LegalTextBuilder.build(context, res)
        legalText.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun observeUpdateClicks(): Observable<SealedAction> {
        // mergeArray wraps one source, and every click maps to DefaultAction.INSTANCE.
        return Observable.mergeArray(updateButton.clicks().map { obj -> SealedAction.DefaultAction.INSTANCE })
    }

    /**
     * Does nothing, so state changes never update this view.
     */
    override fun render(state: DefaultProvider3) {}
}
