/*
 * Builds a bottom dialog from one inflated layout, and chooses its content from whether NftUtils
 * reports NFT enabled. When enabled, it shows a linked description and the choose-NFT button. When
 * disabled, it shows the learn note and the fourth description line and hides that button. One
 * shared link span logs a learn-more click and opens the learn-more URL. Each analytics helper
 * reads the flag again when it runs to pick its NFT or plain event. Button handlers are companion
 * functions that receive the dialog explicitly.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.view.View
import com.twitter.ui.components.button.legacy.TwitterButton
import com.twitter.ui.components.text.legacy.TypefacesTextView

/**
 *  Dialog for our Non-Fungible-Tokens (NFTs) nux
 */
public class NftConsumptionDialog(context: Context, private val navigator: Navigator<*>?) :
    BaseDialog(context, R.style.nft_consumption_dialog) {
    /**
     * Inflated with a null parent, so every child view can be looked up here during construction,
     * before setContentView runs in init.
     */
    private val contents: View = layoutInflater.inflate(R.layout.nft_consumption_layout, null, false)
    private val nuxConsumptionButton: TypefacesTextView = contents.findViewById(R.id.nux_consumption_button)
    private val learnNoteText: TypefacesTextView = contents.findViewById(R.id.nux_consumption_learn_note)
    private val chooseNftButton: TwitterButton = contents.findViewById(R.id.nux_consumption_choose_nft_button)
    private val descriptionText: TypefacesTextView = contents.findViewById(R.id.nux_consumption_description)
    private val description4Text: TypefacesTextView = contents.findViewById(R.id.nux_consumption_description4)

    /**
     * A single span instance is reused by both bindDescription and bindTextWithLink, so both links
     * behave the same way.
     */
    private val linkSpan = object : ClickableLinkSpan(
        ColorResolver.resolveColor(context, ColorRes.linkColor),
        ColorResolver.resolveColor(context, ColorRes.linkPressedColor),
        false
    ) {
        public override fun onClick(widget: View) {
            onLearnMoreClicked(this@NftConsumptionDialog)
            // The learn-more string resource is passed through NftUtils.formatUrl before it is
            // parsed and opened.
            val uri = Uri.parse(NftUtils.formatUrl(context.getString(LEARN_MORE_URL)))
            openUri(context, uri)
        }
    }

    init {
        // The flag is read once here for all view binding, while the log helpers query NftUtils
        // again each time they are called.
        val isNFT: Boolean = NftUtils.isNftEnabled()

        logNuxShown()
        setContentView(contents)
        setExpanded(true)

        // The learn note is shown only when NFT is disabled, the opposite of the choose-NFT
        // button.
        bindLearnNote(!isNFT)
        bindDescription(isNFT)

        nuxConsumptionButton.setOnClickListener { view: View ->
            onNuxButtonClicked(
                this@NftConsumptionDialog,
                view
            )
        }

        bindChooseNftButton(isNFT)

        // This line becomes visible only in the non-NFT layout.
        description4Text.visibility = if (isNFT) View.GONE else View.VISIBLE
    }

    private fun logNuxShown() {
        Analytics.log(if (NftUtils.isNftEnabled()) WalletEvent.NuxShownWithNft else WalletEvent.NuxShown)
    }

    private fun logLearnMoreClicked() {
        Analytics.log(if (NftUtils.isNftEnabled()) WalletEvent.LearnMoreClickedWithNft else WalletEvent.LearnMoreClicked)
    }

    private fun logDismissed() {
        Analytics.log(if (NftUtils.isNftEnabled()) WalletEvent.DismissedWithNft else WalletEvent.Dismissed)
    }

    private fun bindLearnNote(shouldShow: Boolean) {
        bindTextWithLink(learnNoteText, R.string.nux_consumption_learn_note, shouldShow)
    }

    private fun bindChooseNftButton(shouldShow: Boolean) {
        chooseNftButton.visibility = if (shouldShow) View.VISIBLE else View.GONE
        // The click listener is attached even when the button is GONE.
        chooseNftButton.setOnClickListener { view: View -> onChooseNftClicked(this, view) }
    }

    private fun bindDescription(isNFT: Boolean) {
        if (isNFT) {
            TextViewUtils.enableLinks(descriptionText)
            // The NFT text passes the shared link span and the "{{}}" marker to IconTextFormatter,
            // after links are enabled on the view.
            descriptionText.text = IconTextFormatter.getSpannedText(
                arrayOf<Any>(linkSpan),
                context.getString(R.string.nux_consumption_with_nft_description),
                "{{}}"
            )
        } else {
            // The non-NFT branch sets plain text and does not enable links.
            descriptionText.text = context.getString(R.string.nux_consumption_description)
        }
    }

    private fun bindTextWithLink(view: TypefacesTextView, textRes: Int, shouldShow: Boolean) {
        view.visibility = if (shouldShow) View.VISIBLE else View.GONE
        // Links are enabled and the text is set even when shouldShow hides the view.
        TextViewUtils.enableLinks(view)
        view.text = IconTextFormatter.getSpannedText(
            arrayOf(linkSpan),
            context.getString(textRes),
            "{{}}"
        )
    }

    public companion object {
        private val LEARN_MORE_URL = R.string.learn_more_url

        private fun onLearnMoreClicked(dialog: NftConsumptionDialog) {
            dialog.logLearnMoreClicked()
        }

        private fun onNuxButtonClicked(dialog: NftConsumptionDialog, view: View) {
            dialog.logDismissed()
            // The dismissal is logged before the dialog closes.
            dialog.dismiss()
        }

        private fun onChooseNftClicked(dialog: NftConsumptionDialog, view: View) {
            Analytics.log(WalletEvent.ChooseNftClicked)
            // The !! throws if the dialog was built with a null navigator and this button is then
            // clicked.
            Web3WalletActions.get().close(dialog.context, dialog.navigator!!)
            dialog.dismiss()
        }
    }
}
