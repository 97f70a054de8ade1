/*
 * Works out how many chars to take on each side of the buffer positions given by buffer.i() and
 * buffer.h(), then hands both ranges to buffer.b. The two lengths are counted in units, and xze.a
 * may join two adjacent chars into one unit. Instances compare, hash and print by those two
 * lengths alone.
 */
package unnamed

class DeleteSurroundingCommand(
    private val lengthBeforeCursor: Int,
    private val lengthAfterCursor: Int
) : wze {
    override fun a(buffer: o6f) {
        var beforeLength = 0

        // Determine the length of the part of the selection adjacent to the cursor that we are going
        // to delete.
        if (lengthBeforeCursor > 0) {
            // lastCodePoint is a char offset back from buffer.i(), while numBeforeCodePoints
            // counts units. Example with buffer.i()=5, lengthBeforeCursor=2 and xze.a always
            // false: the offsets go 1 then 2, giving the range 3 until 5. If xze.a accepts
            // c(3),c(4) on the first pass, the offset jumps to 2 and ends at 3, giving 2 until 5.
            var lastCodePoint = 0
            var numBeforeCodePoints = 0
            // A do-while, so a positive lengthBeforeCursor always takes at least one char; the
            // extra step is only taken while the offset is below buffer.i(), so the offset can
            // stop exactly at buffer.i().
            do {
                numBeforeCodePoints += 1
                lastCodePoint++
                if (buffer.i() > lastCodePoint &&
                    xze.a(
                        buffer.c(buffer.i() - lastCodePoint - 1),
                        buffer.c(buffer.i() - lastCodePoint)
                    )
                ) {
                    lastCodePoint += 1
                }
            } while ((lastCodePoint != buffer.i()) &&
                (numBeforeCodePoints < lengthBeforeCursor)
            )
            beforeLength = lastCodePoint
        }
        var afterLength = 0

        // Determine the portion of the selection adjacent to the cursor that comes after the cursor
        // that we are going to delete.
        if (lengthAfterCursor > 0) {
            var firstCodePoint = 0
            var afterCodePoints = 0
            do {
                afterCodePoints += 1
                firstCodePoint++
                if ((buffer.h() + firstCodePoint) < buffer.g()) {
                    if (xze.a(
                            buffer.c(buffer.h() + firstCodePoint - 1),
                            buffer.c(buffer.h() + firstCodePoint)
                        )
                    ) {
                        firstCodePoint += 1
                    }
                }
            } while (((buffer.h() + firstCodePoint) != (buffer.g())) &&
                (afterCodePoints < lengthAfterCursor)
            )
            afterLength = firstCodePoint
        }
        // Both lengths are measured before either call to buffer.b, and the range starting at
        // buffer.h() is passed before the one ending at buffer.i().
        buffer.b(
            buffer.h(),
            buffer.h() + afterLength
        )
        buffer.b(
            buffer.i() - beforeLength,
            buffer.i()
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteSurroundingCommand) return false
        if (lengthBeforeCursor != other.lengthBeforeCursor) return false
        return (lengthAfterCursor == other.lengthAfterCursor)
    }

    override fun hashCode(): Int {
        // Example: lengths 2 and 3 hash to 31*2+3 = 65, using the same two fields that equals
        // compares.
        var result: Int = lengthBeforeCursor
        result = (31 * result + lengthAfterCursor)
        return result
    }

    override fun toString(): String {
        // The printed label is DeleteSurroundingTextInCodePointsCommand rather than the class
        // name, so log searches must use that text.
        return (
            "DeleteSurroundingTextInCodePointsCommand(" +
                "lengthBeforeCursor=" + lengthBeforeCursor +
                ", lengthAfterCursor=" + lengthAfterCursor +
                ")"
            )
    }
}
