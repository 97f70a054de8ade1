package unnamed;

import io.reactivex.Single;

public final class NeverObservable extends Single<Object> {

    public static final Single<Object> INSTANCE = new NeverObservable();

    private NeverObservable() {
    }

    @Override
    protected void Z(p300<? super Object> observer) {
        // Calls only onSubscribe; no value, error or completion is ever sent.
        observer.onSubscribe(zef.NEVER);
    }
}
