/*
 * Two-valued sealed type whose singleton subclasses, reachable only through their Instance fields,
 * distinguish primary from secondary content actions.
 */
package unnamed

sealed class ContentAction {

    class Primary private constructor() : ContentAction() {
        companion object {
            @JvmField
            val Instance = Primary()
        }
    }

    class Secondary private constructor() : ContentAction() {
        companion object {
            @JvmField
            val Instance = Secondary()
        }
    }
}
