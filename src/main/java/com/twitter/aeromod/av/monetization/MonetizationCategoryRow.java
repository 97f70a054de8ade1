/*
 * Shows the media monetization settings row: a toggle for monetization, plus blocked and allowed
 * category rows that show how many categories each holds. Every change is written into the
 * MonetizationMetadata builder taken from the initial settings info and announced through
 * RowChangeListener. Clicking a category row records in selectionMode which list is being edited
 * and builds selector args from that list. A result from the selector launcher is then applied to
 * whichever list selectionMode names.
 */
package com.twitter.aeromod.av.monetization;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.Set;

import unnamed.AsyncResultHandler;
import unnamed.MonetizationFeatures;
import unnamed.MonetizationIds;
import unnamed.MonetizationLayouts;
import unnamed.MonetizationMetadata;
import unnamed.MonetizationPlurals;
import unnamed.MonetizationSettingsInfo;
import unnamed.MonetizationStrings;
import unnamed.RxExtensionsKt;
import unnamed.ViewDelegateBase;
import unnamed.ViewLifecycle2;

/**
 * View delegate for the media monetization settings row.
 */
public class MonetizationCategoryRow extends ViewDelegateBase
    implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Tells applyCategorySelection and showCount which list a selection or count belongs to; the
     * mode is also passed as the third selector argument.
     */
    private static final int MODE_ALLOWED_CATEGORIES = 1;
    private static final int MODE_BLOCKED_CATEGORIES = 2;

    private final MonetizationMetadata.Builder monetizationSettings;
    private final TextView allowedCountText;
    private final View allowedCategoriesRow;
    private final TextView blockedCountText;
    private final int categoryType;

    private final View blockedCategoriesRow;

    private final Context context;
    private final RowChangeListener rowListener;
    private final AsyncResultHandler<MonetizationCategorySelectorArgs, MonetizationCategorySelectorResult> selectorLauncher;
    /**
     * Stays 0 until a category row is clicked; a selection result arriving at 0 is stored as
     * allowed categories, because only the blocked mode is tested.
     */
    private int selectionMode = 0;

    public MonetizationCategoryRow(ViewLifecycle2 lifecycle,
                                   Activity activity,
                                   LayoutInflater inflater,
                                   MonetizationSettingsInfo initialSettingsInfo,
                                   RowChangeListener listener,
                                   AsyncResultHandler<MonetizationCategorySelectorArgs,
                                       MonetizationCategorySelectorResult> selectorLauncher) {
        super(lifecycle);
        // Assigned first because refreshBlockedCount and refreshAllowedCount below read resources
        // through it.
        context = activity;
        View container = inflater.inflate(MonetizationLayouts.monetization_settings_row,
            null,
            false);
        monetizationSettings = initialSettingsInfo.settings;
        categoryType = initialSettingsInfo.categoryType;
        CompoundButton checkbox = (CompoundButton) container.findViewById(MonetizationIds.monetization_toggle);

        // Set before the listener is attached, so applying the initial state does not fire
        // onCheckedChanged.
        checkbox.setChecked(monetizationSettings.isMonetizationEnabled());
        checkbox.setOnCheckedChangeListener(this);
        rowListener = listener;
        blockedCountText = (TextView) container.findViewById(MonetizationIds.blocked_categories_count);
        refreshBlockedCount();

        allowedCountText = (TextView) container.findViewById(MonetizationIds.allowed_categories_count);
        refreshAllowedCount();

        blockedCategoriesRow = container.findViewById(MonetizationIds.blocked_categories_row);
        blockedCategoriesRow.setOnClickListener(this);
        allowedCategoriesRow = container.findViewById(MonetizationIds.allowed_categories_row);
        allowedCategoriesRow.setOnClickListener(this);

        // Runs after both category rows are found, since it sets their visibility.
        refreshVisibility();

        setContentView(container);



        this.selectorLauncher = selectorLauncher;
        // Each selector result is routed to onCategoriesSelected.
        RxExtensionsKt.subscribeWithCompletion(
            selectorLauncher.observeResult(),
            result -> onCategoriesSelected(result));

    }

    private void onCategoriesSelected(MonetizationCategorySelectorResult selectorResult) {
        applyCategorySelection(selectorResult.getSelectedCategories());
    }

    private void requestAllowedCategories() {
        selectionMode = MODE_ALLOWED_CATEGORIES;
        // Passes the current allowed ids, the category type from the initial settings info, and
        // the allowed mode.
        MonetizationCategorySelectorArgs args =
            new MonetizationCategorySelectorArgs(
                monetizationSettings.getAllowedCategories(),
                categoryType,
                MODE_ALLOWED_CATEGORIES);
        selectorLauncher.cancel(args);
    }

    private void applyCategorySelection(Set<Integer> selectedCategories) {
        // Only mode 2 updates blocked categories; mode 1 and the initial 0 both update allowed
        // categories.
        if (selectionMode == MODE_BLOCKED_CATEGORIES) {
            monetizationSettings.setBlockedCategories(selectedCategories);
            refreshBlockedCount();
        } else {
            monetizationSettings.setAllowedCategories(selectedCategories);
            refreshAllowedCount();
        }
        // Notifies the listener after the builder is updated, so any reads it makes see the new
        // list.
        rowListener.onSettingsChanged();
    }

    private void requestBlockedCategories() {
        selectionMode = MODE_BLOCKED_CATEGORIES;

        MonetizationCategorySelectorArgs args =
            new MonetizationCategorySelectorArgs(
                monetizationSettings.getBlockedCategories(),
                categoryType,
                MODE_BLOCKED_CATEGORIES);
        selectorLauncher.cancel(args);
    }

    private void refreshBlockedCount() {
        showCount(
            blockedCountText,
            monetizationSettings.getBlockedCategories().size(),
            MODE_BLOCKED_CATEGORIES);
    }

    private void refreshAllowedCount() {
        showCount(
            allowedCountText,
            monetizationSettings.getAllowedCategories().size(),
            MODE_ALLOWED_CATEGORIES);
    }


    /**
     * Handles three cases. A positive count shows the category_count plural for that number, for
     * example the plural for 3. Zero blocked shows the no-blocked text. Zero allowed hides the
     * line. A blocked view is never hidden here, and a hidden allowed view becomes visible again
     * once its count is positive.
     */
    private void showCount(TextView categoryCountView, int selectedSize, int editMode) {
        Resources res = context.getResources();
        if (selectedSize > 0) {
            categoryCountView.setVisibility(View.VISIBLE);
            String categoryCount =
                res.getQuantityString(MonetizationPlurals.category_count, selectedSize, selectedSize);
            categoryCountView.setText(categoryCount);
        } else if (editMode == MODE_BLOCKED_CATEGORIES) {
            categoryCountView.setText(res.getString(MonetizationStrings.no_blocked_categories));
        } else {
            // Allowed categories - hide the line
            categoryCountView.setVisibility(View.GONE);
        }
    }


    private void refreshVisibility() {
        blockedCategoriesRow.setVisibility(
            monetizationSettings.isMonetizationEnabled() ? View.VISIBLE : View.GONE);
        // Without this feature, the allowed row keeps its inflated visibility even when
        // monetization is toggled.
        if (MonetizationFeatures.isAllowedCategoriesEnabled()) {
            allowedCategoriesRow.setVisibility(
                monetizationSettings.isMonetizationEnabled() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both category rows follow the toggle: turning monetization off hides them, while their
        // category sets stay in the builder.
        monetizationSettings.setMonetizationEnabled(isChecked);
        refreshVisibility();
        rowListener.onSettingsChanged();
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view id, since both rows share this listener.
        if (v.getId() == MonetizationIds.blocked_categories_row) {
            requestBlockedCategories();
        } else if (v.getId() == MonetizationIds.allowed_categories_row) {
            requestAllowedCategories();
        }
    }

    public interface RowChangeListener {
        void onSettingsChanged();
    }
}
