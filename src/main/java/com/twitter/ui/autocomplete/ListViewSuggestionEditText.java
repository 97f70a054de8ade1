package com.twitter.ui.autocomplete;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import unnamed.ValueTransformerBase;

/**
 * A suggestion field that shows its suggestions in a list of the screen's own; a tapped row is the
 * item picked.
 */
public class ListViewSuggestionEditText<T, S> extends SuggestionEditText<T, S> {
    private ListView listView;

    public ListViewSuggestionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListView(ListView listView) {
        this.listView = listView;
        listView.setOnItemClickListener((parent, view, position, id) -> selectItem(position, id));
        listView.setAdapter(getAdapter());
    }

    @Override
    public void setAdapter(ValueTransformerBase<S> adapter) {
        super.setAdapter(adapter);
        if (listView != null) {
            listView.setAdapter(adapter);
        }
    }
}
