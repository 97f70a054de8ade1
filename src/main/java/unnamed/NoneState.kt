/*
 * Declares a single shared BaseStateHolder instance with no added members.
 */
package unnamed

object NoneState : BaseStateHolder()
