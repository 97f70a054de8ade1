package unnamed;

public final class ModelProvider2 implements Provider3<SinkableObservable<InterestKey, InterestTopic>> {

    public static SinkableObservable<InterestKey, InterestTopic> provideModel(TopicRequestFactory provider, ObservableStore<IconsTable.Row> factory) {
        // The result goes through ProviderUtils.checkNotNull before it is returned.
        return ProviderUtils.checkNotNull(InterestModelFactory.create(provider, factory));
    }
}
