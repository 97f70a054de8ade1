package unnamed;

/**
 * What a request listener does with the start and the cancel of a request when it has nothing of
 * its own to do: {@link MediaResponse2.Listener}'s defaults and the listeners that only pass them
 * on come here. Neither event changes the request, so nothing is done.
 */
public final class OperationCallbacks {

    private OperationCallbacks() {
    }

    public static void notifyStart(MediaResponse2.Listener<?> listener, Operation<?> operation) {
    }

    public static void notifyCancel(MediaResponse2.Listener<?> listener, Operation<?> operation, boolean shouldContinue) {
    }
}
