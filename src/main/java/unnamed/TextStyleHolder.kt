/*
 * Declares a KeyHandler subclass that adds no members of its own.
 */
package unnamed

class TextStyleHolder : KeyHandler() {
}
