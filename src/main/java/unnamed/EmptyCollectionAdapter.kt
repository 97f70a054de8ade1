/*
 * A BehaviorValue holding a nullable CollectionItem, with nothing added.
 */
package unnamed

class EmptyCollectionAdapter : BehaviorValue<CollectionItem?>()
