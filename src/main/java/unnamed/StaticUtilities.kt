/*
 * Base for utility holders whose private constructor prevents instantiation or subclassing from
 * outside this class.
 */
package unnamed

abstract class StaticUtilities private constructor()
