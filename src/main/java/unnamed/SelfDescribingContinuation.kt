package unnamed

/**
 * A continuation whose own toString describes it, so it is shown as it is rather than by class and
 * identity hash.
 */
interface SelfDescribingContinuation
