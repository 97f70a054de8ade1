/*
 * Carries an event type and sharing ID, which Gson writes under snake_case keys, plus a sealed
 * action type.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AudioSpaceSharingEvent(@field:SerializedName("event_type") private var eventType: String, @field:SerializedName("sharing_id") private var sharingID: String) {
    override fun toString(): String {
        return "AudioSpaceSharingEvent(eventType=" + this.eventType + ", sharingID=" + this.sharingID + ")"
    }

    /**
     * Each action carries its wire name as a string, and Added is its only case.
     */
    sealed class SharingAction(val name: String) {
        object Added : SharingAction("added")
    }
}
