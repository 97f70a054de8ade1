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
    public static io.reactivex.a<StreamEvent> never() {
        // Each call returns a new io.reactivex.a.never() stream; this holds no state.
        return io.reactivex.a.never();
    }
}
