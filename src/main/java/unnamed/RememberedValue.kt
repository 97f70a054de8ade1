package unnamed

/**
 * The value that remember() keeps while its call stays in the composition.
 */
class RememberedValue
