package unnamed

/**
 * An event of a filter dialog, which a dismissible filter dialog hands on beside its
 * `FilterState`; declares no members, as no caller reads one.
 */
interface FilterEvent
