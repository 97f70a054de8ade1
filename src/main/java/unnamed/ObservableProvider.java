/*
 * Exposes a BehaviorSubject of SurfaceController as an Observable, and Dagger's
 * checkNotNullFromProvides throws NullPointerException if the result is null.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import io.reactivex.subjects.BehaviorSubject;

public final class ObservableProvider implements Provider<io.reactivex.Observable<SurfaceController>> {
    public static io.reactivex.Observable<SurfaceController> wrap(BehaviorSubject<SurfaceController> value) {
        return Preconditions.checkNotNullFromProvides(SubjectHelper.asProvider(value));
    }
}
