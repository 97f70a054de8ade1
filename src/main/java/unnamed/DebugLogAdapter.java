/*
 * Shows debug log entries in a list. Each row's text is prepared on a computation thread and
 * applied on the main thread. Rows carry their entry as a tag, so a result arriving after the view
 * was recycled is dropped. A tap expands or collapses a row's details and records the choice in
 * selectedEntries, which bindView reads so expanded rows stay expanded after rebinding. A long
 * press shares the entry as plain text. setEntries swaps in new entries and a new filter and
 * clears every expansion.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

class DebugLogAdapter extends ArrayAdapter<LogEntry> {
    /**
     * The list is static, so every adapter instance is backed by this one list, and setEntries on
     * any of them changes what all of them show.
     */
    private static final List<LogEntry> recentEvents = CollectionUtils.newList(300);
    private final Context context;
    private final ObjectSet<LogEntry> selectedEntries = new ObjectSet<>();
    /**
     * SimpleDateFormat is not thread-safe, and toLogRow runs on computation threads, so format is
     * called inside a synchronized block.
     */
    private final SimpleDateFormat timeFormat;
    private String filterText = "";

    DebugLogAdapter(Context context) {
        super(context, 0, recentEvents);
        this.context = context;
        this.timeFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.ENGLISH);
    }

    private static class LogRow {
        public final String title;
        public final Spannable body;
        public final Spannable details;
        public final boolean highlighted;

        private LogRow(String title, Spannable body, Spannable details, boolean highlighted) {
            this.title = title;
            this.body = body;
            this.details = details;
            this.highlighted = highlighted;
        }
    }

    private void bindView(int pos, View row) {
        TextView titleView = (TextView) row.findViewById(LogViewIds.title);
        TextView bodyView = (TextView) row.findViewById(LogViewIds.body);
        TextView detailsView = (TextView) row.findViewById(LogViewIds.details);
        final LogEntry entry = recentEvents.get(pos);
        // The tag is the identity check used when the async result arrives. A recycled row rebound
        // to another entry rejects the older result instead of showing stale text.
        row.setTag(entry);
        Single.just(entry).map(logEntry -> toLogRow(logEntry)).subscribeOn(Schedulers.computation()).observeOn(Schedulers2.mainThread()).subscribe(new LoggingSubscriber<LogRow>() {
            @Override
            public void onResult(LogRow r) {
                if (row.getTag() != entry) {
                    return;
                }
                int titleColor;
                int subtitleColor;
                if (r.highlighted) {
                    titleColor = DebugLogAdapter.this.context.getResources().getColor(ColorIds2.highlightTitle);
                } else {
                    titleColor = ColorResolver2.resolveColor(DebugLogAdapter.this.context, ColorRes.titleTextColor);
                }
                if (r.highlighted) {
                    subtitleColor = DebugLogAdapter.this.context.getResources().getColor(ColorIds2.highlightText);
                } else {
                    subtitleColor = ColorResolver2.resolveColor(DebugLogAdapter.this.context, ColorRes.bodyTextColor);
                }
                titleView.setTextColor(titleColor);
                bodyView.setTextColor(subtitleColor);
                detailsView.setTextColor(subtitleColor);
                titleView.setText(r.title);
                bodyView.setText(r.body);
                detailsView.setText(r.details);
                // 0 is View.VISIBLE and 8 is View.GONE, so details stay open only for entries in
                // selectedEntries.
                detailsView.setVisibility(DebugLogAdapter.this.selectedEntries.contains(entry) ? 0 : 8);
            }
        });
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DebugLogAdapter.this.toggleVisibility(detailsView, entry, view);
            }
        });
        row.setLongClickable(true);
        ViewUtils.setOnLongClickListener(row, view -> shareEntry(pos, view));
    }

    private LogRow toLogRow(LogEntry e) {
        String title;
        synchronized (this.timeFormat) {
            title = "ts-" + this.timeFormat.format(Long.valueOf(e.timestamp));
        }
        // Title example: "ts-14:03:07.250", or "ts-14:03:07.250(network)" for a non-highlighted
        // entry in any category other than client_event.
        if (!e.highlighted && !"client_event".equals(e.category)) {
            title = title + "(" + e.category + ")";
        }
        return new LogRow(title, HighlightHelper.highlightMatches(e.body, this.filterText), HighlightHelper.highlightMatches(e.details, this.filterText), e.highlighted);
    }

    private void toggleVisibility(TextView detailsView, LogEntry entry, View row) {
        // Reads the current visibility as the state to flip, and keeps selectedEntries in step so
        // a rebind shows the same state.
        boolean isOpen = detailsView.getVisibility() == 0;
        detailsView.setVisibility(isOpen ? 8 : 0);
        if (isOpen) {
            this.selectedEntries.remove(entry);
        } else {
            this.selectedEntries.add(entry);
        }
    }

    private boolean shareEntry(int pos, View row) {
        Intent shareIntent = new Intent("android.intent.action.SEND");
        // Sends the entry's toString through ACTION_SEND with type text/plain, started directly
        // from the adapter's context.
        shareIntent.putExtra("android.intent.extra.TEXT", recentEvents.get(pos).toString());
        shareIntent.setType("text/plain");
        this.context.startActivity(shareIntent);
        return true;
    }

    @Override
    public View getView(int pos, View row, ViewGroup parent) {
        View rowView;
        // A recycled row is rebound rather than reinflated, and bindView replaces its tag,
        // listeners and text.
        if (row == null) {
            rowView = LayoutInflater.from(getContext()).inflate(LayoutIds.logRow, parent, false);
        } else {
            rowView = row;
        }
        bindView(pos, rowView);
        return rowView;
    }

    void setEntries(List<LogEntry> entries, String filterText) {
        this.filterText = filterText;
        // Expansions are cleared because they refer to entries about to be removed.
        // notifyDataSetChanged then rebinds the visible rows.
        this.selectedEntries.clear();
        recentEvents.clear();
        recentEvents.addAll(MapChecks.orEmpty(entries));
        notifyDataSetChanged();
    }
}
