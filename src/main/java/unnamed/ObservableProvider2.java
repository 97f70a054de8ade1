/*
 * Dagger-style provider giving the Lazy that RequestFactory2.create builds for a suspended-account
 * message view, rejecting null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ObservableProvider2 implements Provider3<Lazy<Object>> {
    public static Lazy<Object> provide(SuspendedAccountMessageView view) {
        return Preconditions.checkNotNull(RequestFactory2.create(view));
    }
}
