/*
 * Binds monetization categories to checkbox rows and keeps its own set of selected category ids
 * plus a cap on how many can be selected. Each toggle from a row updates the set, passes it to the
 * CategorySelectionListener, and rebinds every row so that enabled states follow the new count.
 */
package com.twitter.aeromod.av.monetization;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

import unnamed.ItemBindingAdapter;
import unnamed.MonetizationCategory;
import unnamed.MonetizationLayouts;

public class MonetizationCategoryAdapter
    extends ItemBindingAdapter<MonetizationCategory, MonetizationCategorySelectorListItemView>
    implements MonetizationCategorySelectorListItemView.CategoryToggleListener {

    private final Set<Integer> selectedSet;
    private final LayoutInflater inflater;
    private final CategorySelectionListener listener;
    private int maxSelectable;

    public MonetizationCategoryAdapter(
        LayoutInflater inflater,
        Set<Integer> selectedSet,
        int maxSelectable,
        CategorySelectionListener listener) {

        this.inflater = inflater;
        // Copies the caller's set, so later toggles do not write into it.
        this.selectedSet = new HashSet<>(selectedSet.size());
        this.selectedSet.addAll(selectedSet);
        this.maxSelectable = maxSelectable;
        this.listener = listener;
    }

    @Override
    protected MonetizationCategorySelectorListItemView createView(ViewGroup group, int i) {
        return (MonetizationCategorySelectorListItemView) inflater.inflate(
            MonetizationLayouts.category_list_item, group, false);
    }

    public void setMaxSelectable(int size) {
        this.maxSelectable = size;
    }

    @Override
    protected void bindView(
        MonetizationCategorySelectorListItemView itemView,
        MonetizationCategory category,
        int position) {
        boolean categorySelected = selectedSet.contains(category.getId());
        // A selected row stays enabled so it can be cleared. Unselected rows are disabled once the
        // cap is reached: with a max of 3 and 3 selected, only the 3 checked rows remain enabled.
        boolean categoryEnabled = categorySelected
            || selectedSet.size() < maxSelectable;
        itemView.bind(category, categorySelected);
        itemView.setEnabled(categoryEnabled);
        itemView.setListener(this);
    }

    @Override
    public void onToggled(MonetizationCategory category, boolean selected) {
        int id = category.getId();
        if (selected) {
            selectedSet.add(id);
        } else {
            selectedSet.remove(id);
        }
        // The listener gets this adapter's live set rather than a copy.
        listener.onSelectionChanged(selectedSet);
        // A full rebind is needed because one toggle can change every other row's enabled state.
        notifyDataChanged();
    }

    public interface CategorySelectionListener {
        /**
         * called whenever a category has been toggled by the user
         *
         * @param selectedCategories new selection status
         */
        void onSelectionChanged(Set<Integer> selectedCategories);
    }

}
