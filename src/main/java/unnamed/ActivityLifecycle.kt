package unnamed

/** The lifecycle of the activity that hosts a screen's parts, as HostLifecycle extends it. */
interface ActivityLifecycle
