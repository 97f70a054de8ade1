package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

/**
 * A screen part that shows a list (layout item_list_view) of the items that it is handed, through
 * its adapter.
 */
public class ItemListViewDelegate<T, V extends View> extends ViewDelegateBase {
    private final ListView listView;
    private ItemBindingAdapter<T, V> adapter;

    /** retryEvents: the list's requests to load again, which no caller sends yet. */
    public ItemListViewDelegate(ViewLifecycle2 lifecycle, LayoutInflater inflater, RetryEvents retryEvents) {
        super(lifecycle);
        listView = (ListView) inflater.inflate(R.layout.item_list_view, null, false);
        setContentView(listView);
    }

    public void setAdapter(ItemBindingAdapter<T, V> adapter) {
        this.adapter = adapter;
        listView.setAdapter(adapter);
    }

    public void setItems(ItemList4<T> items) {
        adapter.setItems(items);
    }

    @Override
    protected final void onDestroy() {
        onDestroyed();
    }

    /** Runs once the view is destroyed; subclasses release what they hold, then call this. */
    protected void onDestroyed() {
        super.onDestroy();
    }

    /** The list's requests to load its items again. */
    public interface RetryEvents {
    }
}
