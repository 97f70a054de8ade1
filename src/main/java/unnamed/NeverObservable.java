/*
 * Shared singleton Single that hands each subscriber zef.NEVER and never calls onSuccess or
 * onError.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class NeverObservable extends Single<Object> {

    public static final Single<Object> INSTANCE = new NeverObservable();

    private NeverObservable() {
    }

    @Override
    protected void Z(SingleObserver<? super Object> observer) {
        observer.onSubscribe(zef.NEVER);
    }
}
