/*
 * Hosts the category selector and tracks the current selection. It starts from the selected ids in
 * the retained graph's args, mirrors each change reported by the adapter listener, and retitles
 * the screen with the count. On back it dispatches the selection as a
 * MonetizationCategorySelectorResult through the root graph's result dispatcher.
 */
package com.twitter.aeromod.av.monetization;

import android.os.Bundle;

import com.twitter.aeromod.av.monetization.di.retained.MonetizationCategorySelectorRetainedObjectGraph;

import java.util.Set;

import unnamed.BaseSearchActivity;
import unnamed.ConcurrentSets;
import unnamed.Graph;
import unnamed.MonetizationStrings;

/**
 * Activity to select categories used for media monetization.
 */

public class MonetizationCategorySelectorActivity
    extends BaseSearchActivity
    implements MonetizationCategoryAdapter.CategorySelectionListener {
    private final Set<Integer> selectedCategories = ConcurrentSets.emptySet();

    private MonetizationCategorySelectorArgs getArgs() {
        return ((MonetizationCategorySelectorRetainedObjectGraph) getRetainedObjectGraph()).getArgs();
    }

    @Override
    public void initActivityState(Bundle savedInstanceState, Graph retainedGraph) {
        super.initActivityState(savedInstanceState, retainedGraph);
        selectedCategories.addAll(getArgs().getSelectedCategories());
        refreshTitle();
    }

    @Override
    public void onSelectionChanged(Set<Integer> selectedCategories) {
        // Clearing and then adding copies the adapter's live set into this one instead of sharing
        // it.
        this.selectedCategories.clear();
        this.selectedCategories.addAll(selectedCategories);
        refreshTitle();
    }

    private void updateTitle(int selectionMode, int selectedCount, int maxCount) {
        // A value of 2 selects the blocked title, which also shows the maximum; any other value
        // gets the allowed title with only the count.
        if (2 == selectionMode) {
            // this selection will be used for blocking categories
            getViewHost().setTitle(getString(MonetizationStrings.blocked_categories_title, selectedCount, maxCount));
        } else {
            // this selection will be used for allowing categories
            getViewHost().setTitle(getString(MonetizationStrings.allowed_categories_title, selectedCount));
        }
    }

    private void refreshTitle() {
        MonetizationCategorySelectorArgs args = getArgs();
        updateTitle(args.getCategoryType(), selectedCategories.size(), args.getMaxAllowedCategories());
    }

    @Override
    public void onBackPressed() {
        // The result carries this activity's own set of selected ids.
        getRootGraph().getResultDispatcher().dispatch(new MonetizationCategorySelectorResult(selectedCategories));
    }
}
