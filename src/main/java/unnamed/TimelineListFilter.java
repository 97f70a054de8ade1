/*
 * Builds the shown item list for one source of an ObservableSourceState, optionally narrowed by a
 * text query. For DEFAULT, getItems copies the source's items, prepends the settings item if it is
 * missing and caps the list at 25. For SEARCH the cap is 30. It then filters by the query when one
 * is set, moves the settings item to the front and truncates the list to the cap. withQuery
 * returns a new filter over the same state and source, so an existing instance is never changed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class TimelineListFilter {
    private final ObservableSourceState dataSource;
    private final ObservableSourceState.Source source;
    private final String query;

    /**
     * Both sides get the same stripDiacritics call and Locale.ENGLISH lower-casing, so the
     * substring test ignores case. The fixed locale keeps the result from depending on the device
     * locale.
     */
    private static boolean matchesQuery(String query, String text) {
        String lowerCase = StringUtilsKt.stripDiacritics(text).toLowerCase(Locale.ENGLISH);
        String lowerCase2 = StringUtilsKt.stripDiacritics(query).toLowerCase(Locale.ENGLISH);
        return lowerCase.contains(lowerCase2);
    }

    public TimelineListFilter(ObservableSourceState state, ObservableSourceState.Source source) {
        // The query is null, so getItems skips filtering.
        this(state, source, null);
    }

    private TimelineListFilter(ObservableSourceState state, ObservableSourceState.Source source, String query) {
        this.dataSource = state;
        this.source = source;
        this.query = query;
    }

    public static TimelineListFilter withQuery(TimelineListFilter timelineListFilter, String query) {
        return new TimelineListFilter(timelineListFilter.dataSource, timelineListFilter.source, query);
    }

    public List<ListItem> getItems() {
        ItemBundle itemBundle = this.dataSource.getSource(this.source);
        // A missing bundle yields ActionList.empty() before the source is checked, so an unknown
        // source only throws when a bundle exists.
        if (itemBundle == null) {
            return ActionList.empty();
        }
        // The items are copied because the helpers below add, remove and reorder in place, and the
        // bundle's own list must not change.
        List<ListItem> b = new ArrayList<>(itemBundle.getItems());
        int i;
        switch (this.source) {
            case DEFAULT:
                i = 25;
                b = prependCurrent(b);
                break;
            case SEARCH:
                i = 30;
                break;
            // Any source other than DEFAULT or SEARCH fails fast.
            default:
                StringBuilder sb = new StringBuilder();
                sb.append("Illegal source: ");
                sb.append(this.source);
                throw new IllegalStateException(sb.toString());
        }
        String query2 = this.query;
        // Filtering runs only when StringUtilsKt.isNotEmpty accepts the query.
        if (StringUtilsKt.isNotEmpty(query2)) {
            b = filterByQuery(b, query2);
        }
        // The settings item is moved forward before truncation, so it survives the cap if it
        // passed the filter. For example, DEFAULT with 40 matching items keeps the settings item
        // plus the first 24 others.
        return limitItems(moveCurrentToFront(b), i);
    }

    public ObservableSourceState.Source getSource() {
        return this.source;
    }

    private List<ListItem> prependCurrent(List<ListItem> items) {
        if (this.dataSource.getSettings().isPresent()) {
            ListItem e = this.dataSource.getSettings().get();
            if (!items.contains(e)) {
                // Inserted only when absent, so the settings item never appears twice.
                items.add(0, e);
            }
        }
        return items;
    }

    private List<ListItem> moveCurrentToFront(List<ListItem> items) {
        if (this.dataSource.getSettings().isPresent()) {
            int indexOf = items.indexOf(this.dataSource.getSettings().get());
            if (indexOf >= 0) {
                // remove(int) returns the element, which is reinserted at index 0; the items
                // before its old index shift down by one.
                items.add(0, items.remove(indexOf));
            }
        }
        return items;
    }

    private static List<ListItem> filterByQuery(List<ListItem> items, String query) {
        Iterator<ListItem> it = items.iterator();
        while (it.hasNext()) {
            if (!matchesQuery(query, it.next().text)) {
                it.remove();
            }
        }
        return items;
    }

    private static List<ListItem> limitItems(List<ListItem> items, int limit) {
        if (items.size() > limit) {
            // subList returns a view backed by the copied ArrayList rather than a separate list.
            items = items.subList(0, limit);
        }
        return items;
    }
}
