/*
 * Holds the emoji type to color map, starting from an empty map instead of no value.
 */
package unnamed

class InitialStateViewModel : BehaviorValue<Map<EmojiType, EmojiColor>>() {
    init {
        setValue(mapOf())
    }
}
