/*
 * Shows an expanded dialog whose description text holds a tappable span that opens the audio
 * spaces privacy settings, plus a button that dismisses the dialog. The constructor resolves the
 * link colours, builds the span, sets the inflated content view and only then fills in the
 * description.
 */
package unnamed

import android.content.Context
import android.view.View
import com.twitter.navigation.settings.AudioSpacesPrivacySettingsViewArgs
import com.twitter.ui.components.text.legacy.TypefacesTextView

class PrivacyNoticeDialog(
    context: Context,
    navigator: Navigator<*>
) : BaseDialog(context, Styles.dialogTheme) {
    private val contentView: View = layoutInflater.inflate(Layouts.dialogLayout, null, false)
    private val descriptionView: TypefacesTextView = contentView.findViewById(ViewIds.description)
    private val linkSpan: PrivacySettingsLinkSpan

    init {
        val link = ColorResolver.resolve(context, ColorRes.linkColor)
        val pressedArgbColor = ColorResolver.resolve(context, ColorRes.linkPressedColor)

        // linkSpan must be assigned before setupDescription runs below, because setLinkText reads
        // it.
        linkSpan = PrivacySettingsLinkSpan(navigator, link, pressedArgbColor)

        setContentView(contentView)

        setExpanded(true)

        setupDescription()

        // This lookup runs after setContentView so the button can be found; if it isn't found, no
        // listener is set.
        findViewById<TypefacesTextView>(ViewIds.dismissButton)?.setOnClickListener {
            dismiss()
        }
    }

    private fun setupDescription() {
        setLinkText(descriptionView, Strings.descriptionText)
    }

    /**
     * enableLinkClicks runs first so taps on the span reach its onClick. The string resource and
     * the span are then passed to IconTextFormatter along with the {{}} delimiter.
     */
    private fun setLinkText(view: TypefacesTextView, i: Int) {
        TextViewUtils2.enableLinkClicks(view)
        view.text = IconTextFormatter.format(arrayOf(linkSpan), context.getString(i), "{{}}")
    }

    private class PrivacySettingsLinkSpan(
        private val navigator: Navigator<*>,
        link: Int,
        pressedArgbColor: Int
    ) : ClickableLinkSpan(link, pressedArgbColor, false) {

        /**
         * Tapping the span only navigates; the dialog stays open.
         */
        override fun onClick(widget: View) {
            navigator.navigate(AudioSpacesPrivacySettingsViewArgs)
        }
    }
}
