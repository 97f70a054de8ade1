package unnamed;

import io.reactivex.subjects.PublishSubject;

public final class ObservableProvider4 implements Provider3<PublishSubject<TweetActionContext>> {
    public static PublishSubject<TweetActionContext> provide() {
        // Returns the module's action subject, passed through ProviderUtils3.checkNotNull.
        return ProviderUtils3.checkNotNull(TweetActionModule.provideActionSubject());
    }
}
