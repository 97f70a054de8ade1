/*
 * Fills one shared dialog view holder with content for four states: cancellation, error, no-access
 * and an info sheet. Each show method sets the title, subtitles and descriptions, then calls
 * show() as its last step, so the dialog only appears once its content is set. Text comes from
 * Resources in some methods and from Context in others. The error and no-access states call
 * setDismissListener first. The info sheet also toggles the icon, title, store button and
 * learn-more views.
 */
package unnamed

import android.content.Context
import android.content.res.Resources

/**
 * Fills the subscription management dialog with error, no-access, cancellation and info content.
 */
class ErrorModalPresenter(
    val context: Context,
    val resources: Resources,
    private val viewHolder: SubscriptionManagementDialog
) : SubscriptionModalPresenter {

    /**
     * Shows the subscription cancellation state.
     */
    override fun showCancelledState() {
        // Cancellation fills both subtitle and both description slots and, unlike the error and
        // no-access states, sets no dismiss listener.
        viewHolder.setTitle(resources.getString(SubscriptionStrings.subscription_cancel_title))
        val subtitle2 = resources.getString(SubscriptionStrings.subscription_cancel_subtitle)
        val subtitle3 = resources.getString(SubscriptionStrings.already_cancelled_subtitle)
        viewHolder.setSubtitles(subtitle2, subtitle3)
        val cancelledText = resources.getString(SubscriptionStrings.subscription_cancel_description)
        val toUnsubscribeText = resources.getString(SubscriptionStrings.already_cancelled_description)
        viewHolder.setDescriptions(cancelledText, toUnsubscribeText)
        viewHolder.show()
    }

    override fun showErrorModal(isGoogle: Boolean) {
        viewHolder.setDismissListener()
        viewHolder.setTitle(context.getString(SubscriptionStrings.error_modal_title))
        viewHolder.setSubtitles("", "")
        // isGoogle picks the Google or Apple message, and the same flag is passed on to choose the
        // store button text.
        if (isGoogle) {
            viewHolder.setDescriptions(context.getString(SubscriptionStrings.error_modal_message_google), "")
        } else {
            viewHolder.setDescriptions(context.getString(SubscriptionStrings.error_modal_message_apple), "")
        }
        viewHolder.setPlayStoreButtonText(isGoogle)
        viewHolder.show()
    }

    override fun showNoAccessModal(creatorName: String) {
        viewHolder.setDismissListener()
        // The creator name is formatted into the title string.
        viewHolder.setTitle(resources.getString(SubscriptionStrings.no_access_modal_title, creatorName))
        viewHolder.setSubtitles("", "")
        viewHolder.setDescriptions(resources.getString(SubscriptionStrings.no_access_modal_message), "")
        viewHolder.show()
    }

    override fun showInfoSheet(creatorName: String?) {
        viewHolder.setSfIconVisible(true)
        viewHolder.setSfTitleVisible(true)
        viewHolder.setSubtitles("", "")
        // A null creatorName falls back to the generic message, which takes no name.
        creatorName?.let {
            viewHolder.setDescriptions(context.getString(SubscriptionStrings.info_sheet_message, creatorName), "")
        } ?: run {
            viewHolder.setDescriptions(context.getString(SubscriptionStrings.info_sheet_message_generic), "")
        }
        viewHolder.setPlayStoreButtonVisible(false)
        viewHolder.setLearnMoreVisible(true)
        viewHolder.setCancelButtonText(context.getString(CommonStrings.got_it))
        viewHolder.show()
    }
}
