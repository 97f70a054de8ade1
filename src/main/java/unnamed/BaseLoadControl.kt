package unnamed

/**
 * The base of the load controls ([BasicLoadControl]); it declares no members.
 */
internal open class BaseLoadControl
