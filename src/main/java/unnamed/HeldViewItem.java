/*
 * A screen state that wraps a HeldViewHolder: it exposes the holder's held view, treats the holder
 * itself as its controller, and builds transitions by passing its arguments plus itself to an
 * injected four-argument factory.
 */
package unnamed;

import android.view.View;

import java.util.List;

public class HeldViewItem extends ScreenState2 {
    private final QuadFunction<List<ItemData>, Integer, HeldViewItem, ItemAdapter3.ViewMode, HeldItemAdapter> itemFactory;
    private final HeldViewHolder viewHolder;

    public HeldViewItem(HeldViewHolder viewHolder, QuadFunction<List<ItemData>, Integer, HeldViewItem, ItemAdapter3.ViewMode, HeldItemAdapter> itemFactory, ScribeAssociation2 scribeAssociation2, ItemContext itemContext) {
        super(scribeAssociation2, itemContext);
        this.viewHolder = viewHolder;
        this.itemFactory = itemFactory;
    }

    @Override
    public ItemController getController() {
        // The cast assumes the holder also implements ItemController; otherwise it throws
        // ClassCastException.
        return (ItemController) this.viewHolder;
    }

    public View getView() {
        return this.viewHolder.getHeldView();
    }

    @Override
    public ItemAdapter3<? extends ScreenState2> createTransition(List<ItemData> list, ItemAdapter3.ViewMode viewMode, int i) {
        // The argument order differs from this method's signature: the int index goes second and
        // this item third.
        return this.itemFactory.apply(list, i, this, viewMode);
    }
}
