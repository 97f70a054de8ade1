package unnamed

/**
 * Marks an item of the rooms' item lists (their adapters, binders and item providers). Declares no members.
 */
interface Marker9
