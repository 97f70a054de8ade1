package unnamed;

import dagger.internal.Preconditions;

public final class ModelProvider2 implements Provider3<SinkableObservable<InterestKey, InterestTopic>> {

    public static SinkableObservable<InterestKey, InterestTopic> provideModel(TopicRequestFactory provider, ObservableStore<IconsTable.Row> factory) {
        // The result goes through Preconditions.checkNotNull before it is returned.
        return Preconditions.checkNotNull(InterestModelFactory.create(provider, factory));
    }
}
