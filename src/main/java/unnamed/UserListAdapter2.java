/*
 * RecyclerView adapter for a list of header rows and user rows taken from an item provider. View
 * type 1 gets an inflated item view in an ItemViewHolder6, bound by the header binder. Any other
 * type gets a holder from the subclass, and type 2 rows are bound as PsUser by the subclass's
 * binder. Item count and lookup go straight to the provider.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import tv.periscope.android.api.PsUser;

public abstract class UserListAdapter2<Holder extends RecyclerView.ViewHolder, Binder extends ViewHolderBinder3> extends RecyclerView.Adapter {

    protected final Context context;
    protected final ListEventDispatcher eventDispatcher;
    protected final AbstractProvider<ListItem> items;
    /**
     * Binds rows of view type 1 only.
     */
    private final UserTypeLabelBinder headerBinder;

    public UserListAdapter2(Context context, AbstractProvider<ListItem> items, ListEventDispatcher eventDispatcher, UserTypeLabelBinder headerBinder) {
        this.context = context;
        this.items = items;
        this.eventDispatcher = eventDispatcher;
        this.headerBinder = headerBinder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // View types other than 1 and 2 are left unbound.
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case 1: // header row
                // The cast expects a ListItem.Header at a type 1 position and a PsUser at a type 2
                // position; a mismatch throws ClassCastException.
                ListItem.Header header = (ListItem.Header) getItem(position);
                headerBinder.bind((ItemViewHolder6) holder, header, position);
                break;
            case 2: // user row
                PsUser user = (PsUser) getItem(position);
                getUserBinder().bind(holder, user, position);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 1:
                // Inflated with attachToRoot set to false because RecyclerView attaches the view
                // itself.
                View v = LayoutInflater.from(context).inflate(LayoutIds19.USER_ITEM, viewGroup, false);
                holder = new ItemViewHolder6(v);
                break;
            default:
                // Every type other than 1 uses the subclass holder, including unknown types.
                holder = createUserViewHolder(viewGroup);
                break;
        }
        return holder;
    }

    protected abstract Holder createUserViewHolder(ViewGroup viewGroup);

    protected abstract Binder getUserBinder();

    protected ListItem getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
