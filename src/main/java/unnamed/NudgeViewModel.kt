/*
 * Base model for nudge in-app messages. It maps the given text, button text and click listener
 * onto UserScopedContext properties and fixes the rest: high priority, a long timeout, no
 * secondary listener or position, and a system/message/nudge event namespace.
 */
package unnamed

import android.view.View
import com.twitter.util.user.UserIdentifier
import unnamed.InAppMessage.Priority
import unnamed.InAppMessage.Timeout

abstract class NudgeViewModel(
    override val userIdentifier: UserIdentifier,
    text: StringResolver,
    buttonText: StringResolver,
    buttonClickListener: View.OnClickListener
) : UserScopedContext {
    override val secondaryClickListener: View.OnClickListener? = null
    override val position: Int? = null
    /**
     * The message text fills promotedLabel and the button text fills footerText.
     */
    override val promotedLabel: StringResolver = text
    override val footerText: StringResolver = buttonText
    override val clickListener: View.OnClickListener = buttonClickListener
    override val cardState: Priority = Priority.High
    override val cardMetadata: Timeout = Timeout.Long
    override val mediaState: EventNamespace = EventNamespace.create("system", "message", "", "nudge")

    companion object
}
