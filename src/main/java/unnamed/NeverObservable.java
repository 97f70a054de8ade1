package unnamed;

public final class NeverObservable extends u100<Object> {

    public static final u100<Object> INSTANCE = new NeverObservable();

    private NeverObservable() {
    }

    @Override
    protected void Z(p300<? super Object> observer) {
        // Calls only onSubscribe; no value, error or completion is ever sent.
        observer.onSubscribe(zef.NEVER);
    }
}
