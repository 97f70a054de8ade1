/*
 * Callback that publishes the pending action's event to the target's event stream only when the
 * result is present and not a failure. Null or failed results are dropped without any signal.
 */
package unnamed;

public final class SubscriptionResultHandler implements ResultConsumer {
    public final ActionEventTarget target;
    public final PendingAction source;

    public SubscriptionResultHandler(ActionEventTarget target, PendingAction source) {
        this.target = target;
        this.source = source;
    }

    @Override
    public final void onResult(Object result) {
        RequestResult response = (RequestResult) result;
        ActionEventTarget target2 = target;
        target2.getClass();
        if (response != null && !response.isFailure) {
            target2.events.publish(source.toEvent());
        }
    }
}
