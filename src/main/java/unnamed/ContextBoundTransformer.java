package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A list's adapter over an item list (ItemList4) that its item transformer swaps in: subclasses make
 * the rows (newView) and fill them with their items (bindView).
 */
public abstract class ContextBoundTransformer<T> extends BaseAdapter {
    private final Context context;
    private ItemList4<T> items = ItemList4.empty();

    protected ContextBoundTransformer(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Shows the items handed to it in place of the ones shown so far, and hands those back (to close).
     */
    public Mapper2<ItemList4<T>, ItemList4<T>> getItemTransformer() {
        return newItems -> {
            final ItemList4<T> old = items;
            items = newItems;
            notifyDataSetChanged();
            return old;
        };
    }

    public abstract View newView(Context context, int position, ViewGroup parent);

    public abstract void bindView(View view, Context context, T item);

    @Override
    public int getCount() {
        return items.getSize();
    }

    @Override
    public T getItem(int position) {
        return position >= 0 && position < items.getSize() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View view = convertView != null ? convertView : newView(context, position, parent);
        bindView(view, context, getItem(position));
        return view;
    }
}
