/*
 * Declares a sealed base whose private constructor admits only nested subclasses.
 */
package unnamed

sealed class AbstractBase2 private constructor() {
}
