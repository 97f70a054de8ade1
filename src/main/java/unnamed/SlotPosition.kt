/*
 * Mutable integer location that dispatches itself to a visitor or writer; Integer.MIN_VALUE marks
 * no location.
 */
package unnamed

class SlotPosition(loc: Int) {

    var location: Int = loc

    fun hasLocation(): Boolean {
        return location != Integer.MIN_VALUE
    }

    fun visitSlots(slots: SlotVisitor): Int {
        return slots.visit(this)
    }

    fun writeTo(writer: PositionWriter): Int {
        return writer.write(this)
    }
}
