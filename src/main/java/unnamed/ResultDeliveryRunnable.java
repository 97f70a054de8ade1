package unnamed;

/**
 * Delivers a task result to the listener registered on the parent holder.
 */
final class ResultDeliveryRunnable implements Runnable {
    final CompletionListenerHolder parent;
    final Task2 result;

    ResultDeliveryRunnable(CompletionListenerHolder parent, Task2 result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        // Checks and calls the listener under the parent's lock. Code that clears it under the
        // same lock cannot do so between the check and the call.
        synchronized (CompletionListenerHolder.lockOf(parent)) {
            if (CompletionListenerHolder.listenerOf(parent) != null) {
                CompletionListenerHolder.listenerOf(parent).onComplete(result);
            }
        }
    }
}
