package unnamed

/**
 * An extension; CompositeExtension and its parts are extensions.
 */
interface Extension
