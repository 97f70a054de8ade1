/*
 * Wraps the subscription management layout in a BaseDialog. The constructor wires the cancel and
 * Play Store buttons and sets the held view as the dialog content. The setters then adjust texts
 * and visibility on that same view before show is called. Both buttons dismiss the dialog, and
 * once setDismissListener has been called, any dismissal also finishes the host activity.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView

class SubscriptionManagementDialog(
    private val activity: Activity,
    layoutInflater: LayoutInflater,
    scribeReporter: ScribeReporter
) : BaseViewHolder(layoutInflater, R.layout.subscription_management_dialog) {

    private val dialog: BaseDialog

    init {
        dialog = BaseDialog(activity, R.style.SubscriptionManagementDialog)

        // heldView comes from BaseViewHolder; every setter below looks up its widgets in this same
        // view, which becomes the dialog content.
        val view = heldView
        view.findViewById<Button>(R.id.cancel_button).setOnClickListener { view1 -> onCancelClicked(view1) }
        view.findViewById<Button>(R.id.play_store_button)
            .setOnClickListener { view1 -> onPlayStoreClicked(scribeReporter, view1) }

        dialog.setContentView(view)
    }

    /**
     * Finishes the host activity however the dialog was dismissed; it is attached only when
     * setDismissListener is called.
     */
    private fun onDismiss(di: DialogInterface) {
        activity.finish()
    }

    private fun onCancelClicked(view: View) {
        dialog.dismiss()
    }

    private fun onPlayStoreClicked(scribeReporter: ScribeReporter, view: View) {
        // The click is reported before the subscriptions page opens and the dialog closes.
        scribeReporter.reportPlayStoreClick()
        AndroidUtils.openUri(activity, Uri.parse("https://play.google.com/store/account/subscriptions"))
        dialog.dismiss()
    }

    fun setDescriptions(firstDescription: String, secondDescription: String) {
        TextViewUtils.setTextOrHide(heldView.findViewById<TextView>(R.id.first_description), firstDescription)
        TextViewUtils.setTextOrHide(heldView.findViewById<TextView>(R.id.second_description), secondDescription)
    }

    fun setCancelButtonText(text: String) {
        heldView.findViewById<Button>(R.id.cancel_button).text = text
    }

    /**
     * Without this call, dismissing leaves the activity running; calling it again just replaces
     * the listener.
     */
    fun setDismissListener() {
        dialog.setOnDismissListener { dialogInterface -> onDismiss(dialogInterface) }
    }

    fun setSubtitles(firstSubtitle: String, secondSubtitle: String) {
        TextViewUtils.setTextOrHide(heldView.findViewById<TextView>(R.id.first_subtitle), firstSubtitle)
        TextViewUtils.setTextOrHide(heldView.findViewById<TextView>(R.id.second_subtitle), secondSubtitle)
    }

    fun show() {
        dialog.show()
    }

    fun setSfIconVisible(visible: Boolean) {
        val sfIcon = heldView.findViewById<View>(R.id.sf_icon)
        // GONE also removes the view's space from the layout, unlike INVISIBLE.
        sfIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setLearnMoreVisible(visible: Boolean) {
        val details = heldView.findViewById<View>(R.id.learn_more_button)
        details.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setPlayStoreButtonVisible(visible: Boolean) {
        val playStoreButton = heldView.findViewById<View>(R.id.play_store_button)
        playStoreButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setSfTitleVisible(visible: Boolean) {
        val title = heldView.findViewById<View>(R.id.sf_title)
        title.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setPlayStoreButtonText(showText: Boolean) {
        val playStoreButton = heldView.findViewById<Button>(R.id.play_store_button)
        // False hides the button rather than clearing its text, and a later call with true sets
        // the label but does not make the button visible again.
        if (showText) {
            playStoreButton.text = playStoreButton.context.getString(R.string.play_store_button_label)
        } else {
            // Do not show the button
            playStoreButton.visibility = View.GONE
        }
    }

    companion object
}
