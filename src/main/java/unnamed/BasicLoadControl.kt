/*
 * Open internal subclass of BaseLoadControl that adds no members of its own.
 */
package unnamed

internal open class BasicLoadControl : BaseLoadControl()
