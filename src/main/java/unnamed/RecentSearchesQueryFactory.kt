/*
 * Builds the query for recent searches, newest first by created time, capped by the stored
 * maximum.
 */
package unnamed

object RecentSearchesQueryFactory : BindingFactory<ConstantFunction> {
  /**
   * The args are ignored; the limit is read again on every call.
   */
  override fun create(args: ConstantFunction): ModelQueryBuilder {
    val maxSearches = inboxSearchMaxRecentSearchesStored()
    return ModelQueryBuilder()
        .orderBy("created DESC")
        .limit(maxSearches.toString())
  }
}
