/*
 * Singleton whose string form is kotlin.Unit, the same text Kotlin's Unit prints.
 */
package unnamed

object UnitValue {
    override fun toString(): String {
        return "kotlin.Unit"
    }
}
