/*
 * Builds a model query for rows with type 0 and a kind chosen by the filter state, newest ref_id
 * first.
 */
package unnamed

object InboxFilterQueryBuilder : BindingFactory<TimelineRequestType> {
  // Value of the "kind" column that matches the given filter state.
  private fun getFilterKindValue(inboxFilterState: TimelineRequestType) =
    when (inboxFilterState) {
      TimelineRequestType.TRUSTED -> 14
      // All three untrusted states map to the same kind value, so they select the same rows.
      TimelineRequestType.UNTRUSTED,
      TimelineRequestType.UNTRUSTED_HIGH_QUALITY,
      TimelineRequestType.UNTRUSTED_LOW_QUALITY -> 18
    }

  private fun buildFilterQuery(inboxFilterState: TimelineRequestType): String =
    QueryUtils.and(
      QueryUtils.eq("type", 0),
      QueryUtils.eq("kind", getFilterKindValue(inboxFilterState))
    )

  override fun create(args: TimelineRequestType): SqlQuery.ModelQueryBuilder {
    return SqlQuery.ModelQueryBuilder()
      .where(buildFilterQuery(args))
      .orderBy("ref_id DESC")
  }
}
