package unnamed

/**
 * A model that holds one long value (`ValueHolder3`); declares no members, as no caller reads one through it.
 */
interface LongValueModel
