package unnamed

/**
 * Utility superclass for classes that should NEVER be instantiated.
 */
internal abstract class NoInstances private constructor()
