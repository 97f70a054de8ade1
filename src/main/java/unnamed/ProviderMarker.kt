package unnamed

/**
 * Marks a provider object. Declares no members.
 */
interface ProviderMarker
