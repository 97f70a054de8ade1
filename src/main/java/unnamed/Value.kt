package unnamed

/**
 * Marks the display behaviours that carry a value of their own (Behaviour.ACTIVE,
 * ACTIVE_OVERRIDE and DISABLED) among those that only inherit, force or toggle one.
 */
interface Value
