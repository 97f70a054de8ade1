/*
 * Provides the Observable of longs from RxLongProvider, with dagger's check failing if it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ObservableProvider3 implements Provider3<io.reactivex.Observable<Long>> {
    public static io.reactivex.Observable<Long> provide(){
        return Preconditions.checkNotNullFromProvides(RxLongProvider.observeLong());
    }
}
