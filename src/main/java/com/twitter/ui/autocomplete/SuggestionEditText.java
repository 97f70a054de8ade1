package com.twitter.ui.autocomplete;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import unnamed.FileUtils2;
import unnamed.ItemList4;
import unnamed.Range;
import unnamed.SuggestionProvider;
import unnamed.TextSegmenter;
import unnamed.ValueTransformerBase;

/**
 * A text field that looks up suggestions as the user types: the segment at the cursor (its
 * tokenizer's) is the query, the provider's results for it go to the adapter, and the listener
 * hears of them.
 */
public class SuggestionEditText<T, S> extends EditText implements SuggestionFilter.FilterResultListener<T, S> {
    private Listener<T, S> listener;
    private SuggestionFilter<T, S> filter;
    private TextSegmenter<T> tokenizer;
    private ValueTransformerBase<S> adapter;
    /** The query whose results the adapter shows. */
    private T shownQuery;

    public SuggestionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSuggestionListener(Listener<T, S> listener) {
        this.listener = listener;
    }

    public void setSuggestionProvider(SuggestionProvider<T, S> provider) {
        if (filter != null) {
            filter.cancel();
        }
        filter = provider != null ? new SuggestionFilter<>(provider, this) : null;
    }

    public void setTokenizer(TextSegmenter<T> tokenizer) {
        this.tokenizer = tokenizer;
    }

    public void setAdapter(ValueTransformerBase<S> adapter) {
        this.adapter = adapter;
    }

    protected ValueTransformerBase<S> getAdapter() {
        return adapter;
    }

    /** Drops the lookup in progress; the listener hears that the suggestions are hidden. */
    public void dismissSuggestions() {
        if (filter != null) {
            filter.cancel();
        }
        if (listener != null) {
            listener.onSuggestionsHidden();
        }
    }

    /** Restarts the input method on this field, as after its content was replaced. */
    public void restartInput() {
        final InputMethodManager service =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (service != null) {
            service.restartInput(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The text that the field shows when it comes up is looked up too (an empty one included).
        refreshSuggestions();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refreshSuggestions();
    }

    private void refreshSuggestions() {
        // Null while the field is still being made, and until the controller has set them.
        if (filter == null || tokenizer == null) {
            return;
        }
        final CharSequence text = tokenizer.normalizeText(getText());
        final Range range = tokenizer.findSegmentRange(text, Math.max(getSelectionEnd(), 0));
        final T query = range != null ? tokenizer.toQuery(text.subSequence(range.start, range.end)) : null;
        if (query != null) {
            filter.filter(query);
        } else {
            dismissSuggestions();
        }
    }

    @Override
    public void onResults(T query, ItemList4<S> results) {
        shownQuery = query;
        if (adapter != null) {
            // The list shown before is closed once the new one is in.
            FileUtils2.closeQuietly(adapter.transform(results));
        }
        if (listener != null) {
            listener.onResultsReady(query, results);
        }
    }

    /** The item at position of the suggestions shown was picked: the listener hears of it. */
    protected boolean selectItem(int position, long itemId) {
        return listener != null && adapter != null
                && listener.onItemSelected(shownQuery, itemId, adapter.getItem(position), position);
    }

    public interface Listener<T, S> {
        void onResultsReady(T query, ItemList4<S> results);

        void onSuggestionsHidden();

        boolean onItemSelected(T query, long itemId, S item, int position);
    }
}
