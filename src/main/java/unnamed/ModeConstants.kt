/*
 * Exposes fixed integer modes through companion getters; identity passes values through unchanged,
 * so getModeOne returns 1 and getModeTwo returns 2.
 */
package unnamed

public class ModeConstants {

    public companion object {
        private val MODE_ONE: Int = identity(1)

        private val MODE_TWO: Int = identity(2)

        private val MODE_THREE: Int = identity(3)

        public fun getModeOne(): Int {
            return MODE_ONE
        }

        public fun getModeTwo(): Int {
            return MODE_TWO
        }

        // implicit return type
        @JvmStatic
        fun identity(value: Int) = value

        /**
         * Plain integer equality, so isSameMode(getModeOne(), 1) is true.
         */
        @JvmStatic
        fun isSameMode(a: Int, b: Int): Boolean {
            return a == b
        }
    }
}
