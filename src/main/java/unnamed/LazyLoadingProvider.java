package unnamed;

import com.twitter.util.user.UserIdentifier;
import javax.inject.Provider;

/**
 * A provider that resolves its delegate right away unless initialization is deferred for the
 * current user, and otherwise hands out the delegate's object.
 */
public class LazyLoadingProvider<T> implements Provider<T> {
    private final Provider<T> delegate;

    public LazyLoadingProvider(Provider<T> provider) {
        this.delegate = provider;
        // Unless deferred for the current user, the delegate is resolved once up front and the
        // result is discarded. get() always asks the delegate.
        if (!LazyInitPolicy.shouldDefer(UserIdentifier.getCurrent())) {
            provider.get();
        }
    }

    @Override
    public T get() {
        return delegate.get();
    }
}
