/*
 * Singleton DmActivityViewState subtype that carries no data of its own.
 */
package unnamed

object EmptyViewState : DmActivityViewState()
