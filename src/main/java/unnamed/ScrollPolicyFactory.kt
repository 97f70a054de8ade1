package unnamed

/** The scroll policy of a timeline, which its list controller keeps for its subclasses. */
interface ScrollPolicyFactory
