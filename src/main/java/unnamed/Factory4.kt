package unnamed

import android.content.Intent

/**
 * What resolving an onboarding navigation yields: an event that the flow's [com.twitter.onboarding.ocf.NavigationHandler]
 * dispatches by its kind. [SharedInstanceFactory.INSTANCE] is the event that does nothing.
 */
interface Factory4

/** Starts [intent], in a new task when [newTask] is set. */
open class NavigateEvent @JvmOverloads constructor(
    @JvmField val intent: Intent,
    @JvmField val newTask: Boolean = false
) : Factory4

/** Starts the intents in order. */
class ShowEvent(@JvmField val intents: List<Intent>) : Factory4

/** Runs [action] when dispatched. */
class RunEvent(@JvmField val action: Runnable) : Factory4

/** Shows [message] to the user. */
open class MessageEvent(@JvmField val message: String?) : Factory4

/** Shows [message], then dispatches [next]. */
class MessageThenEvent(message: String?, @JvmField val next: Factory4) : MessageEvent(message)

/** Closes the flow. */
class CloseEvent : Factory4
