package unnamed;

/**
 * Utility for creating a stream that never emits.
 */
public final class NeverObservables {

    /**
     * Create and return a stream that does not emit anything and does not terminate.
     *
     * @return the stream that emits no items and does not terminate
     */
    public static io.reactivex.Observable<StreamEvent> never() {
        // Each call returns a new io.reactivex.Observable.never() stream; this holds no state.
        return io.reactivex.Observable.never();
    }
}
