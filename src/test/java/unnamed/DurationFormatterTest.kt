/*
 * Checks how DurationFormatter.format2 prints second counts.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class DurationFormatterTest {

    @Test
    fun durationsOfAnHourOrMoreKeepTheirWholeMinutes() {
        assertEquals(" 2:05", DurationFormatter.format2(125, false))
        // 3725 seconds is 62 minutes and 5 seconds, printed without hours; true puts a minus where
        // false puts a space.
        assertEquals(" 62:05", DurationFormatter.format2(3725, false))
        assertEquals("-62:05", DurationFormatter.format2(3725, true))
    }
}
