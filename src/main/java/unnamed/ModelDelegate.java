/*
 * Item binder keyed to ModelItem.class whose view holders wrap a freshly inflated model editor
 * layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public class ModelDelegate extends BaseItemBinder2<ModelItem, HeldViewHolder> {
    public ModelDelegate() {
        super(ModelItem.class);
    }

    @Override
    public HeldViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params.
        return new ModelEditorViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.modelEditorItem, parent, false));
    }
}
