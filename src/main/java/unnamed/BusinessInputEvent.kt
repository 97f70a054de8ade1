package unnamed

import com.twitter.business.api.BusinessInputTextType

/**
 * Sealed class representing events related to business input.
 */
sealed class BusinessInputEvent {
    /**
     * Event that occurs when finishing an activity with a specified type.
     *
     * @param type The type of business input text.
     */

    data class FinishActivity(val type: BusinessInputTextType) : BusinessInputEvent()
}
