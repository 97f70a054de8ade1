/*
 * Declares an abstract subclass of DisplayModel that adds no members of its own.
 */
package unnamed

abstract class AbstractDisplayModel : DisplayModel()
