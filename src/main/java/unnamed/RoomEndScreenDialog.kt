/*
 * Builds an end-screen dialog for an audio room whose content depends on whether the room manager
 * type is CREATION. Construction inflates one of two layouts, binds the description views, builds
 * two clickable spans and fills in the texts. CREATION gets its own first point and a max-speakers
 * line, while every other type gets the listener first point and a second point that links to
 * privacy settings. The OK button dismisses the dialog and, only for CREATION, asks the optional
 * launcher to start Spaces.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.annotation.StringRes
import com.twitter.navigation.settings.AudioSpacesPrivacySettingsViewArgs
import com.twitter.ui.components.text.legacy.TypefacesTextView

class RoomEndScreenDialog(
    context: Context,
    private val roomManagerType: RoomManagerType,
    private val spacesLauncher: SpacesLauncher? = null,
    navigator: Navigator<*>? = null,
) : BaseDialog(context, RoomStyles.endScreenDialog) {

    companion object {
        @StringRes
        private val learnMoreUrlResId = RoomStrings.learn_more_url
    }

    /**
     * Inflated with no parent; setContentView below attaches it.
     */
    private val contentsView: View = if (roomManagerType == RoomManagerType.CREATION) {
        layoutInflater.inflate(RoomLayouts.creationLayout, null, false)
    } else {
        layoutInflater.inflate(RoomLayouts.defaultLayout, null, false)
    }
    private val pointOneDesc: TypefacesTextView
    private val pointTwoDesc: TypefacesTextView
    private val okButtonDesc: TypefacesTextView
    private val learnMoreSpan: LearnMoreSpan
    private val privacySpan: PrivacySettingsSpan

    init {
        pointOneDesc = contentsView.findViewById(RoomIds.point_one_desc)
        pointTwoDesc = contentsView.findViewById(RoomIds.point_two_desc)
        okButtonDesc = contentsView.findViewById(RoomIds.ok_button_description)
        learnMoreSpan = LearnMoreSpan(context, ColorResolver.resolve(context, ColorRes.spanColor), ColorResolver.resolve(context, ColorRes.spanLinkColor))
        privacySpan = PrivacySettingsSpan(navigator, ColorResolver.resolve(context, ColorRes.spanColor), ColorResolver.resolve(context, ColorRes.spanLinkColor))

        // Must run before the dialog-level findViewById lookups for the max-speakers text and the
        // OK button, because those lookups search the content set here. The point views are found
        // on contentsView directly and do not depend on this call.
        setContentView(contentsView)
        setExpanded(true)
        applyPointOneText()
        applyOkDescription()
        if (roomManagerType == RoomManagerType.CREATION) {
            showMaxSpeakers()
        } else {
            applyPointTwoText()
        }

        // Because of the ?. call, a layout without the OK button simply gets no listener.
        findViewById<TypefacesTextView>(RoomIds.ok_button)?.setOnClickListener {
            dismissAndLaunchSpaces()
        }
    }

    private fun dismissAndLaunchSpaces() {
        dismiss()
        if (roomManagerType == RoomManagerType.CREATION) {
            spacesLauncher?.launch()
        }
    }

    private fun applyPointTwoText() {
        TextViewUtils.enableLinks(pointTwoDesc)
        // Unlike the other texts, this one uses the privacy span, so tapping its link navigates to
        // privacy settings instead of opening the learn-more URL.
        pointTwoDesc.text = IconTextFormatter.format(arrayOf(privacySpan), context.getString(RoomStrings.point_two_listener), "{{}}")
    }

    private fun applyOkDescription() {
        setLinkedText(okButtonDesc, RoomStrings.ok_button_description)
    }

    /**
     * Shared by the point-one and OK descriptions: links are enabled on the view first, then the
     * string is formatted with the learn-more span and the "{{}}" marker.
     */
    private fun setLinkedText(textView: TypefacesTextView, @StringRes textId: Int) {
        TextViewUtils.enableLinks(textView)
        textView.text = IconTextFormatter.format(arrayOf(learnMoreSpan), context.getString(textId), "{{}}")
    }

    private fun showMaxSpeakers() {
        // The count is inserted into the max_speakers_format string; a layout without
        // max_speakers_desc leaves the text unset.
        val maxSpeakersCount = RoomUtils.getMaxSpeakers()
        val maxSpeakers = context.getString(RoomStrings.max_speakers_format, maxSpeakersCount)
        findViewById<TypefacesTextView>(RoomIds.max_speakers_desc)?.text = maxSpeakers
    }

    private fun applyPointOneText() {
        setLinkedText(
            pointOneDesc,
            if (roomManagerType == RoomManagerType.CREATION) RoomStrings.point_one_creation else RoomStrings.point_one_listener
        )
    }

    class PrivacySettingsSpan(
        val navigator: Navigator<*>?,
        color: Int,
        linkColor: Int,
    ) : ClickableLinkSpan(color, linkColor, false) {
        override fun onClick(widget: View) {
            // With no navigator, the click does nothing.
            navigator?.navigateTo(AudioSpacesPrivacySettingsViewArgs)
        }
    }

    class LearnMoreSpan(
        private val context: Context,
        color: Int,
        linkColor: Int,
    ) : ClickableLinkSpan(color, linkColor, false) {

        /**
         * The URL is read from resources on each click and opened as a Uri with the span's
         * context.
         */
        override fun onClick(widget: View) {
            val placesUrl = context.getString(learnMoreUrlResId)
            val deepLink = Uri.parse(placesUrl)
            UriOpener.open(context, deepLink)
        }
    }
}
