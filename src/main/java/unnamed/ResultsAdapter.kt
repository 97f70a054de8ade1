/*
 * Specializes ResultFetcherBase for Tweet3 with a TweetResultParser.
 */
package unnamed

class ResultsAdapter : ResultFetcherBase<Tweet3>(TweetResultParser())
