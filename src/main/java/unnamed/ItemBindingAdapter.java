package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A list's adapter over an item list (ItemList4): subclasses make the item views (createView) and
 * bind each to its item (bindView).
 */
public abstract class ItemBindingAdapter<T, V extends View> extends BaseAdapter {
    private ItemList4<T> items = ItemList4.empty();

    protected abstract V createView(ViewGroup group, int position);

    protected abstract void bindView(V view, T item, int position);

    /** Shows the items in place of the ones shown so far. */
    public void setItems(ItemList4<T> items) {
        this.items = items;
        notifyDataChanged();
    }

    /** Binds every item view again. */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.getSize();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        final V view = convertView != null ? (V) convertView : createView(parent, position);
        bindView(view, getItem(position), position);
        return view;
    }
}
