package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class BusinessPhoneFormatterTest {

    private val formatter = BusinessPhoneFormatter()

    @Test
    fun validNumberIsFormattedInternationallyElseCodeAndNumberAsGiven() {
        assertEquals("+44 20 7123 4567", formatter.format(BusinessPhone("44", "2071234567", null)))
        // Too short to be valid, and not plain digits: the code with its "+" and the number.
        assertEquals("+44 12", formatter.format(BusinessPhone("44", "12", null)))
        assertEquals("+44 207 123 4567", formatter.format(BusinessPhone("+44", "207 123 4567", null)))
        assertEquals("", formatter.format(null))
    }
}
