/*
 * Value holder pairing an optional day of the week with an optional list of time slots, with
 * structural equality, hashing and a readable string form.
 */
package unnamed

import com.twitter.profilemodules.model.business.DayOfWeek

class BusinessOpenTimesRegularInput(
    val dayOfWeek: DayOfWeek?,
    val slots: List<TimeSlot>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BusinessOpenTimesRegularInput) return false
        if (dayOfWeek != other.dayOfWeek) return false
        // List equality compares the slots element by element, in order.
        if (slots != other.slots) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so an instance with both fields null hashes to 0.
        var result = dayOfWeek?.hashCode() ?: 0
        result = 31 * result + (slots?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BusinessOpenTimesRegularInput(dayOfWeek=$dayOfWeek, slots=$slots)"
    }
}
