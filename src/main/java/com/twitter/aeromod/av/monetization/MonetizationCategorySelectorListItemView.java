/*
 * One checkbox row in the category selector. After inflation it finds its label and checkbox, and
 * bind fills them from a category. A click anywhere on the row flips the checkbox and reports the
 * new state through CategoryToggleListener.
 */
package com.twitter.aeromod.av.monetization;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.Assertions;
import unnamed.MonetizationCategory;
import unnamed.MonetizationIds;

public class MonetizationCategorySelectorListItemView extends LinearLayout implements View.OnClickListener {

    TextView label;
    CheckBox checkBox;

    private MonetizationCategory category;
    private CategoryToggleListener listener;

    public MonetizationCategorySelectorListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        label = (TextView) findViewById(MonetizationIds.category_label);
        checkBox = (CheckBox) findViewById(MonetizationIds.category_checkbox);
        setOnClickListener(this);
    }

    /**
     * Rows can be bound again for another position, so bind replaces the category that later
     * clicks report.
     */
    public void bind(MonetizationCategory category, boolean selected) {
        this.category = category;
        label.setText(category.getName());
        checkBox.setChecked(selected);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The label and checkbox are enabled along with the row, so a disabled row also looks
        // disabled.
        super.setEnabled(enabled);
        label.setEnabled(enabled);
        checkBox.setEnabled(enabled);
    }

    CategoryToggleListener getListener() {
        Assertions.verifyAccess();
        return listener;
    }

    MonetizationCategory getMonetizationCategory() {
        Assertions.verifyAccess();
        return category;
    }

    public void setListener(CategoryToggleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The new state is read from the checkbox, so the click flips whatever state bind last
        // set.
        boolean selected = !checkBox.isChecked();
        checkBox.setChecked(selected);

        // A row clicked before bind or setListener only flips its checkbox and reports nothing.
        if (category != null && listener != null) {
            listener.onToggled(category, selected);
        }
    }

    public interface CategoryToggleListener {

        void onToggled(MonetizationCategory category, boolean selected);

    }
}
