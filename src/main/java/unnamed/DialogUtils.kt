/*
 * An abstract class with a private constructor, so no outside code can instantiate or extend it.
 */
package unnamed

abstract class DialogUtils private constructor()
