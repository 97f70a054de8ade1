/*
 * Supplies a link span that, when clicked, records a terms-and-conditions scribe action. It then
 * navigates to the terms of service URL read from resources.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.view.View

/**
 * Provides a clickable span that opens the terms of service.
 */
class SubscriptionsSignUpItemProvider(
    private val context: Context,
    private val resources: Resources,
    private val navigator: Navigator<*>,
    private val subscriptionsSignUpScribeDelegate: SubscriptionsSignUpScribeDelegate
) : NudgeSource {

    /**
     * A new span is created on every read of this property.
     */
    override val nudgeData: ClickableLinkSpan
        get() = TermsOfServiceItem(context, resources, navigator, subscriptionsSignUpScribeDelegate)

    /**
     * The link color is resolved from the context once, at construction.
     */
    class TermsOfServiceItem(
        context: Context,
        private val resources: Resources,
        private val navigator: Navigator<*>,
        private val subscriptionsSignUpScribeDelegate: SubscriptionsSignUpScribeDelegate
    ) : ClickableLinkSpan(
        ColorResolver2.resolve(context, ColorRes.link),
        null,
        true, false
    ) {
        override fun onClick(view: View) {
            val url = resources.getString(StringRes.termsOfServiceUrl)
            val uri = Uri.parse(url)
            // The action is logged before navigation starts.
            subscriptionsSignUpScribeDelegate.logAction(SubscriptionsSignUpScribeDelegate.ScribeAction.TERMS_AND_CONDITIONS)
            navigator.navigate(IntentArgs(uri))
        }
    }
}
