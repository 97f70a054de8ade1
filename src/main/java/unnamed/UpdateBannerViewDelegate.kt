/*
 * Binds the update banner's views. The constructor looks up the button and two text views, fills
 * both texts with formatted strings that carry links and makes those links clickable. events()
 * turns update-button clicks into UpdateClicked intents. renderState ignores its state, so the
 * banner's content is fixed at construction.
 */
package unnamed

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import com.twitter.ui.components.text.legacy.TypefacesTextView
import io.reactivex.Observable

class UpdateBannerViewDelegate(rootView: View) : ViewDelegate<UpdateBannerViewState, UpdateBannerIntent, Nothing> {
    private val legalText: TypefacesTextView
    private val updateAvailableText: TypefacesTextView
    private val updateButton: Button

    init {
        // Each cast throws if its ID is missing from the layout or belongs to a view of another
        // type.
        this.updateButton = rootView.findViewById<View>(R.id.update_button) as Button
        this.updateAvailableText = rootView.findViewById<View>(R.id.update_available_text) as TypefacesTextView
        this.legalText = rootView.findViewById<View>(R.id.update_legal_text) as TypefacesTextView
        val context: Context = rootView.getContext()
        val updateAvailable = updateAvailableText.getResources().getString(R.string.update_available)
        updateAvailableText.setText(TextFormatter.format(context, updateAvailable, R.string.update_available_link))
        // Without LinkMovementMethod, clickable spans in the text would not respond to taps.
        updateAvailableText.setMovementMethod(LinkMovementMethod.getInstance())
        legalText.setText(LegalTextBuilder.build(context, legalText.getResources()))
        legalText.setMovementMethod(LinkMovementMethod.getInstance())
    }

    override fun events(): Observable<UpdateBannerIntent> {
        return Observable.mergeArray(clicks(updateButton).map<UpdateBannerIntent> { UpdateBannerIntent.UpdateClicked })
    }

    override fun renderState(state: UpdateBannerViewState) {}
}
