/*
 * Recycler adapter that shows log entries as rows with a time, a coloured title and hidden
 * details. Clicking a row toggles its details and records in one adapter-wide flag whether the
 * last toggle expanded a row; setItems reads that flag to choose its change notification. A long
 * press shares the entry's text through a send intent. The static getters give the inner view
 * holder access to the adapter's context and time format.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class LogAdapter extends RecyclerView.Adapter<LogAdapter.LogViewHolder> {
    /**
     * Final list created with 300 as its argument and changed only in place by setItems and clear.
     */
    private final List<LogEntry> items = CollectionUtils.newList(300);
    /**
     * Formats timestamps on a 24-hour clock, so half past two in the afternoon reads as 14:30:00.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
    private final Context context;
    /**
     * A single flag for the whole adapter, not per row, reflecting only the most recent toggle.
     */
    private boolean expanded;

    LogAdapter(Context context) { this.context = context; }

    static Context getContext(LogAdapter adapter) { return adapter.context; }

    static SimpleDateFormat getTimeFormat(LogAdapter adapter) { return adapter.timeFormat; }

    private void toggleDetails(final LogViewHolder holder, View view) {
        // The view's visibility decides the new state: GONE becomes VISIBLE, anything else becomes
        // GONE, and the flag follows the new state.
        if (holder.detailsView.getVisibility() == View.GONE) {
            holder.detailsView.setVisibility(View.VISIBLE);
            expanded = true;
        } else {
            holder.detailsView.setVisibility(View.GONE);
            expanded = false;
        }
    }

    @Override
    public int getItemCount() { return items == null ? 0 : items.size(); }

    @Override
    public void onBindViewHolder(LogViewHolder holder, int position) {
        holder.bind(items.get(position));
        // The listener is attached again on each bind so it captures the current holder. bind also
        // hides the details, so a recycled row starts collapsed even while the flag is still true.
        holder.root.setOnClickListener(o -> toggleDetails(holder, o));
    }

    @Override
    public LogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(LogLayouts.log_entry, parent, false);
        return new LogViewHolder(view);
    }

    /**
     * Replaces the contents in place, and a null list becomes empty. While a row is expanded, notifyItemInserted(0)
     * runs instead of a full refresh.
     */
    void setItems(List<LogEntry> logEntries) {
        items.clear();
        items.addAll(MapChecks.nullToEmpty(logEntries));
        if (expanded) notifyItemInserted(0); else notifyDataSetChanged();
    }

    /**
     * Unlike setItems, clear always requests a full refresh, whatever the flag says.
     */
    public void clear() { items.clear(); notifyDataSetChanged(); }

    public class LogViewHolder extends RecyclerView.ViewHolder {
        final TextView timeView;
        final TextView detailsView;
        final TextView titleView;
        final View root;

        public LogViewHolder(View view) {
            super(view);
            this.root = view;
            this.titleView = view.findViewById(LogViewIds.title);
            this.timeView = view.findViewById(LogViewIds.time);
            this.detailsView = view.findViewById(LogViewIds.details);
        }

        private boolean shareEntry(LogEntry entry, View v) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, entry.toString());
            share.setType("text/plain");
            // This flag lets startActivity succeed when the stored context is not an Activity.
            share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LogAdapter.getContext(LogAdapter.this).startActivity(share);
            // Returns true, the value long-click handlers use to mark the event as consumed.
            return true;
        }

        public void bind(final LogEntry entry) {
            // Highlighted entries use colorPrimary and all others use colorSecondary.
            int color = entry.highlighted ? LogAdapter.getContext(LogAdapter.this).getResources().getColor(ColorIds.colorPrimary) : LogAdapter.getContext(LogAdapter.this).getResources().getColor(ColorIds.colorSecondary);
            titleView.setText(entry.title);
            titleView.setTextColor(color);
            detailsView.setText(entry.details);
            // Every bind resets the details to hidden, so expanded state does not survive
            // recycling or a rebind.
            detailsView.setVisibility(View.GONE);
            timeView.setText(LogAdapter.getTimeFormat(LogAdapter.this).format(entry.timestamp));
            root.setLongClickable(true);
            ViewUtils.setOnLongClick(root, o -> shareEntry(entry, o));
        }
    }
}
