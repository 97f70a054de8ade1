/*
 * Shows stored log entries in a list with a search field that narrows them by substring, plus
 * buttons to share the visible entries as plain text and to clear them all. The controller builds
 * its views, fills the adapter with every entry, binds the listeners, then reads the last filter
 * from the default preferences and applies it. On destroy it writes the current search text back
 * under the same key. filteredItems is what share sends, so applyFilter, clearing and restoring
 * all keep it in step with the list.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.util.List;

public class FilterListController extends ViewDelegateBase {
    private final Context context;
    private final FilterListView view;
    private final DebugLogAdapter adapter;
    private final Preferences preferences;
    /**
     * Entries that share sends: replaced with a new full list when the query is empty, otherwise
     * cleared and refilled in place by applyFilter.
     */
    private List<LogEntry> filteredItems;

    public FilterListController(ViewLifecycle viewLifecycle, Activity activity) {
        this(viewLifecycle, activity, new DebugLogAdapter(activity), new FilterListView(activity));
    }

    /**
     * Takes the adapter and view as parameters so the public constructor can build both from the
     * same activity before they are wired together here.
     */
    private FilterListController(ViewLifecycle viewLifecycle, Activity activity, DebugLogAdapter adapter, FilterListView view) {
        super(viewLifecycle);
        this.context = activity;
        this.view = view;
        this.adapter = adapter;

        adapter.setEntries(loadAllItems(), "");
        FilterListView.bindAdapter(this.view, this.adapter);
        this.filteredItems = loadAllItems();

        // Listeners are bound before the saved filter is restored, so setting the restored text
        // also reaches the text watcher.
        bindListeners();
        setContentView(view.getView());

        // Must be assigned before restoreLastFilter, which reads it.
        this.preferences = PreferenceStores.getDefault();
        restoreLastFilter();
    }

    private void applyFilter(CharSequence charSequence) {
        // An empty query shows every entry again and passes an empty query string to the adapter.
        if (TextChecks.isEmpty(charSequence)) {
            this.filteredItems = loadAllItems();
            this.adapter.setEntries(loadAllItems(), "");
        } else {
            // Refilters from a fresh load of all entries, not from the previous result, so
            // widening a query brings entries back; for example, going from "neta" to "net" keeps
            // every entry whose toString contains "net".
            this.filteredItems.clear();
            String query = charSequence.toString();
            for (LogEntry item : loadAllItems()) {
                if (TextChecks.contains(item.toString(), query)) {
                    this.filteredItems.add(item);
                }
            }
            // The adapter receives the same list object that filteredItems refers to.
            this.adapter.setEntries(this.filteredItems, query);
        }
    }

    /**
     * Each entry's toString is followed by a blank line, so entries A and B give "A\n\nB\n\n"; an
     * empty filteredItems gives an empty string.
     */
    private String buildShareText() {
        StringBuilder stringBuilder = new StringBuilder();
        for (LogEntry item : this.filteredItems) {
            stringBuilder.append(item);
            stringBuilder.append("\n\n");
        }
        return stringBuilder.toString();
    }

    /**
     * Each call copies the read-only LogEntry.getAll() into a new list, which is what lets
     * applyFilter and onClearClicked clear and add to the lists they hold.
     */
    private static List<LogEntry> loadAllItems() {
        ReadOnlyCollection<LogEntry> readErrors = LogEntry.getAll();
        List<LogEntry> items = ListFactory.newList();
        items.addAll(readErrors);
        return items;
    }

    private void onClearClicked(View v) {
        // Removes the stored entries as well, so after this both the list and any later share are
        // empty.
        LogEntry.clearAll();
        this.adapter.clear();
        this.filteredItems.clear();
    }

    private void onShareClicked(View v) {
        // Sends the filtered text through the standard ACTION_SEND intent as EXTRA_TEXT, started
        // from the activity passed to the constructor.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", buildShareText());
        intent.setType("text/plain");
        this.context.startActivity(intent);
    }

    private void restoreLastFilter() {
        // Same key that saveLastFilter writes; the default "" makes the first visit show every
        // entry.
        String lastFilter = this.preferences.getString("key_last_used_filter", "");
        this.view.searchField.setText(lastFilter);
        applyFilter(lastFilter);
    }

    private void bindListeners() {
        FilterListView.bindClearClick(this.view, v -> onClearClicked(v));
        FilterListView.bindShareClick(this.view, v -> onShareClicked(v));
        // Only afterTextChanged is supplied, so every edit of the search field refilters the list.
        FilterListView.bindTextWatcher(this.view, new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                applyFilter(editable);
            }
        });
    }

    private void saveLastFilter() {
        String filter = this.view.searchField.getText().toString();
        // apply() writes the preference asynchronously, so onDestroy does not wait on storage.
        this.preferences.edit().putString("key_last_used_filter", filter).apply();
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the search field text is read first.
        saveLastFilter();
        super.onDestroy();
    }

    /**
     * Holds the views inflated from Layouts.filterList; the static bind helpers are the
     * controller's only way to attach listeners and the adapter to them.
     */
    private static class FilterListView implements ContentViewProvider {
        final ViewGroup rootView;
        final EditText searchField;
        final Button shareButton;
        final Button clearButton;
        final ListView listView;

        FilterListView(Context context) {
            // Inflated without a parent; the controller installs it as its content through
            // getView.
            this.rootView = (ViewGroup) LayoutInflater.from(context).inflate(Layouts.filterList, null);
            this.searchField = (EditText) this.rootView.findViewById(ViewIds.searchField);
            this.shareButton = (Button) this.rootView.findViewById(ViewIds.shareButton);
            this.clearButton = (Button) this.rootView.findViewById(ViewIds.clearButton);
            this.listView = (ListView) this.rootView.findViewById(ViewIds.list);
        }

        static void bindTextWatcher(FilterListView filterListView, TextWatcher textWatcher) {
            filterListView.addTextWatcher(textWatcher);
        }

        static void bindAdapter(FilterListView filterListView, ArrayAdapter<LogEntry> arrayAdapter) {
            filterListView.applyAdapter(arrayAdapter);
        }

        static void bindClearClick(FilterListView filterListView, View.OnClickListener onClickListener) {
            filterListView.setClearClickListener(onClickListener);
        }

        static void bindShareClick(FilterListView filterListView, View.OnClickListener onClickListener) {
            filterListView.setShareClickListener(onClickListener);
        }

        private void addTextWatcher(TextWatcher textWatcher) {
            this.searchField.addTextChangedListener(textWatcher);
        }

        private void applyAdapter(ArrayAdapter<LogEntry> arrayAdapter) {
            this.listView.setAdapter(arrayAdapter);
        }

        private void setClearClickListener(View.OnClickListener onClickListener) {
            this.clearButton.setOnClickListener(onClickListener);
        }

        private void setShareClickListener(View.OnClickListener onClickListener) {
            this.shareButton.setOnClickListener(onClickListener);
        }

        @Override
        public View getView() {
            return this.rootView;
        }
    }

    /**
     * Empty bodies for the two TextWatcher callbacks the controller ignores; afterTextChanged
     * stays abstract, so each subclass must supply it.
     */
    private static abstract class EmptyTextWatcher implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }
    }
}
