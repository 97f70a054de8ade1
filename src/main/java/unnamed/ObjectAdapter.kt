/*
 * Fetcher that parses results into a TrustedFriendsList through JsonPathParser.
 */
package unnamed

class ObjectAdapter : ResultFetcherBase<TrustedFriendsList>(
    JsonPathParser(TrustedFriendsList::class.java)
)
