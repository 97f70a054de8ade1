/*
 * Checks Preconditions2.checkNullsMatch with Assertions switched on: two nulls or two values of
 * any types pass, and a null beside a value throws.
 */
package unnamed

import org.junit.After
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test

class Preconditions2Test {

    /**
     * The Assertions setting from before each test, which restoreAssertions puts back.
     */
    private var wasEnabled = false

    @Before
    fun enableAssertions() {
        wasEnabled = Assertions.isEnabled()
        Assertions.setEnabled(true)
    }

    @After
    fun restoreAssertions() {
        Assertions.setEnabled(wasEnabled)
    }

    @Test
    fun valuesOfTheSameNullnessPassTheNullMatchCheck() {
        Preconditions2.checkNullsMatch(null, null)
        Preconditions2.checkNullsMatch("a", 1)
        assertThrows(IllegalStateException::class.java) { Preconditions2.checkNullsMatch(null, "a") }
    }
}
