/*
 * Opens help, terms and support pages by reading a URL from a string resource, parsing it into a
 * Uri and wrapping it in IntentArgs. The open* methods hand those args to the navigator.
 * createUrlIntent instead builds an Intent through the factory for the caller to start itself.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import com.twitter.app.common.base.IntentArgs

class HelpUrlLauncher(
    private val activityArgsIntentFactory: ActivityArgsIntentFactory,
    private val navigator: Navigator<*>
) {
    /**
     * Shared by all open* methods, so every one of them navigates through the navigator rather
     * than by building an Intent.
     */
    private fun openUrl(url: String?) {
        navigator.navigate(
            IntentArgs(
                Uri.parse(url)
            )
        )
    }

    /**
     * Unlike the open* methods, this does not navigate. It returns the Intent so the caller
     * decides when and how to start it.
     */
    fun createUrlIntent(context: Context, @StringRes urlRes: Int): Intent {
        return activityArgsIntentFactory.createIntent(
            context,
            IntentArgs(
                Uri.parse(
                    context.getString(
                        urlRes
                    )
                )
            )
        )
    }

    fun openTicketedSpacesHelp(context: Context) {
        openUrl(
            context.getString(
                StringResources.url_ticketed_spaces_help
            )
        )
    }

    fun openSpacesCreatorTerms(context: Context) {
        openUrl(
            context.getString(
                StringResources.url_spaces_creator_terms
            )
        )
    }

    fun openTicketedSpacesHelpCenter(context: Context) {
        openUrl(
            context.getString(
                StringResources.url_ticketed_spaces_help_center
            )
        )
    }

    fun openHelpCenter(context: Context) {
        openUrl(
            context.getString(
                StringResources.url_help_center
            )
        )
    }

    fun openSpacesSupportForm(context: Context) {
        openUrl(
            context.getString(
                StringResources.url_spaces_support_form
            )
        )
    }

    fun openTicketedSpacesTos(context: Context) {
        openUrl(
            context.getString(
                StringResources.url_ticketed_spaces_tos
            )
        )
    }

}
