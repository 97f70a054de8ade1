package unnamed;

import io.reactivex.Observer;


/**
 * A single shared Observable that never emits, completes or fails. Each subscriber receives only
 * onSubscribe with zef.NEVER.
 */
public final class utq extends io.reactivex.Observable<Object> {

    public static final io.reactivex.Observable<Object> f0 = new utq();

    private utq() {
    }

    @Override
    protected void subscribeActual(final Observer<? super Object> observer) {
        observer.onSubscribe(zef.NEVER);
    }
}
