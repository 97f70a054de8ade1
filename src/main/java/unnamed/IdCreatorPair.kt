/*
 * Holds an id with a creator id; both are open so subclasses may override them.
 */
package unnamed

open class IdCreatorPair(open val id: Long, open val creatorId: Long)
