package unnamed

/**
 * A BehaviorValue of Boolean that starts out holding false.
 */
class FalseBooleanState : BehaviorValue<Boolean>(false)
