/*
 * Four interaction kinds, with byName rebuilding a name-to-constant map on every read.
 */
package unnamed

enum class InteractionType {
    CLICK,
    INTERACT,
    PATTERN,
    AWAKE;

    companion object {
        val byName: Map<String, InteractionType>
            get() = values()
                .associateBy { it.name }
    }
}
