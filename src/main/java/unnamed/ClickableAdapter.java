/*
 * Binds list items to inflated rows and reports row clicks. newView inflates the layout and stores
 * a RowHolder in the view tag. bindView fills the avatar, title, relationship state, badges and
 * handle from that holder. bindViewWithClick attaches a click handler and then defers to the base
 * binding. Ids passed to setSelectedIds go to the same RelationshipBinder that bindView applies to
 * each row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;

public class ClickableAdapter extends ValueTransformerBase<ListItem> {
    private final int layoutResId;
    private final RelationshipBinder selection = new RelationshipBinder();
    private OnItemClickListener listener;

    public ClickableAdapter(Context context, int layoutResId) {
        super(context);
        this.layoutResId = layoutResId;
    }

    private void notifyItemClick(int position, ListItem user, View v) {
        if (listener != null) {
            // A click with no registered listener is dropped. The id comes from getItemId, so it
            // is -1 when there is no item at the position.
            listener.onItemClick(getItemId(position), user, position);
        }
    }

    @Override
    public long getItemId(int position) {
        ListItem user = getItem(position);
        // -1 stands in for the id when there is no item at this position.
        return user != null ? user.id : -1;
    }

    @Override
    public View newView(Context context, int position, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        // bindView casts the tag back to RowHolder, so a row view not created here would fail that
        // cast.
        view.setTag(new RowHolder(view));
        return view;
    }

    @Override
    public void bindView(View view, Context context, ListItem item) {
        RowHolder holder = (RowHolder) view.getTag();
        final String imageUrl = item.avatarUrl;
        holder.getImage().setUrl(imageUrl);
        holder.getTitle().setText(item.title);
        selection.applyRelationship(holder, item);
        holder.getVerifiedBadge().setVisibility(item.isVerified() ? View.VISIBLE : View.GONE);
        holder.getLockIcon().setVisibility(item.isPrivate() ? View.VISIBLE : View.GONE);
        holder.getSubtitle().setText(StringUtilsKt.addAtPrefix(item.handle));
    }

    @Override
    public void bindViewWithClick(View view, Context context, ListItem item, int position) {
        // The lambda captures the position and item at bind time, and each rebind replaces the
        // previous listener.
        view.setOnClickListener(v ->
                notifyItemClick(position, item, v)
        );
        super.bindViewWithClick(view, context, item, position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedIds(Collection<Long> selectedIds) {
        selection.setHiddenIds(selectedIds);
    }

    public interface OnItemClickListener {
        void onItemClick(long id, ListItem item, int position);
    }
}
