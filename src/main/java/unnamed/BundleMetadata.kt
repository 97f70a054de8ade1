package unnamed

/**
 * The metadata of an `EventBundle`; declares no members, as no caller reads one.
 */
interface BundleMetadata
