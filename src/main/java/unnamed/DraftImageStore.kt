/*
 * Keeps draft attachments keyed by request ID in insertion order and notifies an optional listener
 * when one is removed.
 */
package unnamed

import java.util.LinkedHashMap

class DraftImageStore {

    private val attachments: MutableMap<String, DraftAttachment> = LinkedHashMap()
    private var changeListener: OnChangeListener? = null

    fun getAttachment(requestId: String?): DraftAttachment? {
        return if (requestId == null) {
            null
        } else attachments[requestId]
    }

    /**
     * A second add with an existing ID is ignored, and the first attachment stays.
     */
    fun addAttachment(requestId: String, draftImageAttachment: DraftAttachment) {
        if (!attachments.containsKey(requestId)) {
            attachments[requestId] = draftImageAttachment
        }
    }

    fun removeAttachment(id: String?) {
        if (id != null) {
            attachments.remove(id)?.setCallback(null)
        }
        // The listener runs even for a null or unknown ID.
        changeListener?.let { it.onChanged() }
    }

    interface OnChangeListener {
        fun onChanged()
    }
}
