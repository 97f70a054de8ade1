/*
 * Static provider that wraps the given subject with EventFactory.create and rejects a null result
 * through Dagger's provides check.
 */
package unnamed;

import io.reactivex.subjects.Subject;
import dagger.internal.Preconditions;

public final class MessageProviderFactory implements Provider3<ValueSink<FetchResult2>> {
    public static ValueSink<FetchResult2> provide(Subject<FetchResult2> backToDefaultActivity) {
        return Preconditions.checkNotNullFromProvides(EventFactory.create(backToDefaultActivity));
    }
}
