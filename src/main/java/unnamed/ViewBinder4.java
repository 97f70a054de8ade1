/*
 * Base binder for ScheduledRequest items. bindItem calls the base bind first. It then registers an
 * unbind callback that calls unbind on any holder implementing Unbindable and does nothing for
 * other holders.
 */
package unnamed;

public abstract class ViewBinder4<T extends HeldViewHolder> extends BaseItemBinder2<ScheduledRequest, T> {
    protected ViewBinder4() { super(ScheduledRequest.class); }

    public void bindItem(T holder, ScheduledRequest item, CompletableAction action) {
        super.bind(holder, item, action);
        // A new callback is added on each bindItem call, after super.bind has run.
        this.addUnbindCallback(new UnbindCallback<ScheduledRequest>() {
            @Override
            public void onUnbind(BaseItemBinder2<? extends ScheduledRequest, HeldViewHolder> baseitembind, HeldViewHolder heldviewholder) {
                if(heldviewholder instanceof Unbindable) {
                    ((Unbindable)heldviewholder).unbind();
                }
            }
        });
    }
}
