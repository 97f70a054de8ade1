/*
 * Creates and fills the rows of a single-choice list. createRow inflates a row and stores a
 * RowHolder in its tag. bind later reads that tag to set the label, the radio state and the click
 * handler, so bind only works on views that came from createRow.
 */
package com.twitter.app.safety.mutedkeywords.composer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import unnamed.AndroidIds;
import unnamed.ChoiceItem;
import unnamed.LayoutIds;
import unnamed.ObjectUtils;

public class CheckboxRowBinder {

    private static class RowHolder {
        public final View rootView;
        public final RadioButton radio;
        public final TextView label;

        RowHolder(View root) {
            this.rootView = root;
            this.label = (TextView) ObjectUtils.requireNonNull(root.findViewById(AndroidIds.choiceLabel));
            this.radio = (RadioButton) ObjectUtils.requireNonNull(root.findViewById(AndroidIds.choiceRadio));
        }
    }

    public interface ChoiceListener {
        void onSelected(ChoiceItem choice);
    }

    public void bind(View root, ChoiceItem choice, ChoiceListener listener) {
        // The cast fails if the view's tag is not a RowHolder. Only rows made by createRow carry
        // one.
        bindRow((RowHolder) root.getTag(), choice, listener);
    }

    private void bindRow(RowHolder holder, ChoiceItem choice, ChoiceListener listener) {
        holder.label.setText(choice.title);
        holder.radio.setChecked(choice.checked);
        // When the listener is null, the row keeps any click handler it had from an earlier bind.
        if (listener != null) {
            holder.rootView.setOnClickListener(view -> onRowClicked(listener, choice, view));
        }
    }

    public View createRow(ViewGroup root) {
        View row = LayoutInflater.from(root.getContext()).inflate(LayoutIds.checkboxListChoiceRow, root, false);
        // Caching the child views in the tag lets a rebind skip repeated findViewById calls.
        row.setTag(new RowHolder(row));
        return row;
    }

    private static void onRowClicked(ChoiceListener listener, ChoiceItem choice, View view) {
        listener.onSelected(choice);
    }
}
