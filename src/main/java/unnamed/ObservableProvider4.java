/*
 * Supplies the TweetActionContext PublishSubject created by TweetActionModule through a static
 * provide method, throwing NullPointerException if the module returns null.
 */
package unnamed;

import io.reactivex.subjects.PublishSubject;
import dagger.internal.Preconditions;

public final class ObservableProvider4 implements Provider3<PublishSubject<TweetActionContext>> {
    public static PublishSubject<TweetActionContext> provide() {
        // Returns the module's action subject, passed through Preconditions.checkNotNull.
        return Preconditions.checkNotNull(TweetActionModule.provideActionSubject());
    }
}
