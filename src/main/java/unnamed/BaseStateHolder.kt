/*
 * Declares an empty sealed base class that carries no state of its own.
 */
package unnamed

sealed class BaseStateHolder
