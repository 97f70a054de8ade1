package unnamed

/**
 * A reference to a service's binder (`BinderWrapper`, equal by its binder); declares no members, as no caller calls one.
 */
interface BinderReference
