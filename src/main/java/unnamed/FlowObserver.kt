package unnamed

/**
 * An observer of a flow's items of type [T], which a `FlowOperator` wraps; declares no members, as no caller calls one.
 */
interface FlowObserver<T>
