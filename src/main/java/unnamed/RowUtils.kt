/*
 * Declares an abstract type with a private constructor, so nothing outside its own body can create
 * or extend it.
 */
package unnamed

internal abstract class RowUtils private constructor()
