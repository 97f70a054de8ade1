package unnamed;

/**
 * The view callbacks that `ViewLifecycleCallbacks` extends with attach and detach.
 */
interface ViewCallbacks {
}
