/*
 * Adapts an action and its id into a list callback. Each invocation casts the listener object to
 * ActionListener and passes both stored values to its onAction.
 */
package unnamed;

public final class ActionInvoker implements ListenerList.Callback {
    public final ActionListener.Action action;
    public final int actionId;

    public ActionInvoker(ActionListener.Action action, int actionId) {
        this.action = action;
        this.actionId = actionId;
    }

    @Override
    public final void invoke(Object obj) {
        ((ActionListener) obj).onAction(this.action, this.actionId);
    }
}
