/*
 * Wraps an already inflated view as the content of a lifecycle-bound view delegate and keeps the
 * ComponentDelegate for later retrieval.
 */
package unnamed;

import android.view.View;

public class ComponentViewHolder extends ViewDelegateBase {
    private final ComponentDelegate delegate;

    public ComponentViewHolder(ViewLifecycle2 viewLifecycle, View view, ComponentDelegate delegate) {
        super(viewLifecycle);
        setContentView(view);
        this.delegate = delegate;
    }

    public ComponentDelegate getDelegate() {
        return this.delegate;
    }
}
