package unnamed

/** A timeline's listener that does its work from the events it subscribes to when made (ListScrollUserTracker); no caller reads a member. */
interface ListenerAdapter2
