package unnamed

/**
 * The base of a collection of items of type [T] (`ReplyVotingCollection`); declares no members,
 * as no caller reads one.
 */
abstract class CollectionBase<T>
