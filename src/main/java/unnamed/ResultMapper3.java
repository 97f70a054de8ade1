/*
 * Wraps a converter so that every URT query result it maps also receives the query's endpoint,
 * GraphQL timeline info and dark-read flag.
 */
package unnamed;

public final class ResultMapper3 {
  /**
   * Map {@code query result -> result}, adding the query options to the built item.
   */
  public static Converter<Countable2, TimelineItemBuilder.Builder> mapResult(
    final Converter<Countable2, TimelineItemBuilder.Builder> mapper,
    final ScribeFragmentArgs queryOptions) {
    // The lambda captures mapper and queryOptions. Conversion runs only when the returned
    // converter is invoked, once for each result.
    return urtQueryResult -> applyQueryOptions(mapper, queryOptions, urtQueryResult);
  }

  public static TimelineItemBuilder.Builder applyQueryOptions(
    Converter mapper,
    ScribeFragmentArgs queryOptions,
    Countable2 urtQueryResult) {
    // The raw Converter's output is cast to the builder type before the three setters are chained.
    // The method returns whatever the last setter returns.
    return ((TimelineItemBuilder.Builder) mapper.convert(urtQueryResult))
      .setUrtEndpoint(queryOptions.getUrtEndpoint())
      .setGraphqlTimelineInfo(queryOptions.getGraphqlTimelineInfo())
      .setIncludeDarkRead(queryOptions.includeDarkRead());
  }
}
