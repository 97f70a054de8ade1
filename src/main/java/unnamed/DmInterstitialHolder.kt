/*
 * Wraps the attachment interstitial view found in the parent and fills it in one of two modes:
 * description-only with spanned text, or accept mode with title, description, link text and a
 * click listener.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.text.Spanned
import android.text.method.MovementMethod
import android.view.View
import android.view.ViewGroup
import com.twitter.dm.ui.widget.DMInterstitialView

class DmInterstitialHolder(parent: ViewGroup) : HeldViewHolder {
    private val dmInterstitialView: DMInterstitialView = parent.findViewById(DmWidgetIds.attachment_interstitial)

    fun bindDescription(
        interstitialBackground: Drawable,
        spanned: Spanned?,
        method: MovementMethod?
    ) {
        // This mode passes null for the title and the accept link text, while bindAcceptAction
        // sets all of them.
        dmInterstitialView.apply {
            setTitleText(null)
            setDescriptionSpanned(spanned, method)
            setAcceptLinkText(null)
            setBackground(interstitialBackground)
        }
    }

    fun bindAcceptAction(
        interstitialBackground: Drawable,
        title: String?,
        description: String?,
        acceptLinkText: String?,
        acceptClickListener: (View) -> Unit
    ) {
        dmInterstitialView.apply {
            setTitleText(title)
            setDescriptionText(description)
            setAcceptLinkText(acceptLinkText)
            setAcceptLinkClickListener(acceptClickListener)
            setBackground(interstitialBackground)
        }
    }

    override fun getHeldView(): View = dmInterstitialView
}
