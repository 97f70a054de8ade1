package unnamed;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Makes a screen's view host by inflating a layout: the host's content view is the layout's root.
 */
public class DataInjector {

    private final LayoutInflater inflater;

    public DataInjector(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public ItemHost create(int layoutId) {
        final View contentView = inflater.inflate(layoutId, null, false);
        final ComposeResult binder = ComposeResult.fromView(contentView);
        return () -> binder;
    }

    public ItemHost createItemHost(int layoutId) {
        return create(layoutId);
    }

    public ItemHost createHost(int layoutId) {
        return create(layoutId);
    }
}
