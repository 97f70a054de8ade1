/*
 * Supplies interest-topic data sources that all share one icons-table reader taken from the
 * schema. Each topic source hydrates every row into an InterestTopic and applies a request factory
 * as its configurator. The list sources stop emitting once the retained scope's release
 * completable fires. A TopicStore is also built from the schema, the URI notifier and the metrics
 * registry.
 */
package unnamed

import com.twitter.database.schema.TwitterSchema

interface InterestTopicsScope : ObjectGraphScoped {

  val retainedScope: TopicInterestManager

  interface Component {
    @Provides @InterestTopicsInternal
    fun createInterestTopicsReader(schema: TwitterSchema):
        ObservableStore<IconsTable.Row> {
      return schema.getSource(IconsTable::class.java).reader
    }

    @Provides @InterestTopicsDeclerative
    fun createTopicsSingle(
      queryConfigurator: TopicRequestFactory,
      @InterestTopicsInternal interestTopicsSourceReader: ObservableStore<IconsTable.Row>,
    ): QueryDataSource<TopicRequest, InterestTopic> =
      hydratedSingle(interestTopicsSourceReader, hydratorFor(IconsTable.Row::class.java, InterestTopic::class.java)!!)
          .wrapSingleWithConfigurator(queryConfigurator).filter { it.size == 1 }.map { it[0] }

    @Provides @InterestTopicsDeclerative
    fun createRetainedTopicsList(
      @RetainedScopeCompleted retainedScopeReleaseCompletable: ReleaseCompletable,
      queryConfigurator: TopicRequestFactory,
      @InterestTopicsInternal
      interestTopicsSourceReader: ObservableStore<IconsTable.Row>,
    ): DataSource<TopicRequest, List<InterestTopic>> =
      hydratedList(
          interestTopicsSourceReader, hydratorFor(IconsTable.Row::class.java, InterestTopic::class.java)!!
      ).wrapListWithConfigurator(queryConfigurator).takeUntil(retainedScopeReleaseCompletable)

    @Provides @InterestTopicsDeclerative
    fun createRetainedTopics(
      @RetainedScopeCompleted retainedScopeReleaseCompletable: ReleaseCompletable,
      queryConfigurator: FollowingTopicRequestFactory,
      @InterestTopicsInternal
      interestTopicsSourceReader: ObservableStore<IconsTable.Row>,
    ): DataSource<Unit, List<InterestTopic>> =
      hydratedList(interestTopicsSourceReader, hydratorFor(IconsTable.Row::class.java, InterestTopic::class.java)!!).wrapListWithConfigurator(
          queryConfigurator
      ).takeUntil(retainedScopeReleaseCompletable)

    @Provides @TopicStoreInternal
    fun createTopicsStore(
      schema: TwitterSchema,
      contentUriNotifier: UriNotifier,
      metricsManager: MetricsRegistry
    ): TopicStore =
      TopicStore(schema, contentUriNotifier, metricsManager)
  }
}
