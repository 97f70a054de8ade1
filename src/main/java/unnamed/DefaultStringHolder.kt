/*
 * Holds a String through BehaviorValue's mechanics and adds no behavior of its own.
 */
package unnamed

class DefaultStringHolder : BehaviorValue<String>()
