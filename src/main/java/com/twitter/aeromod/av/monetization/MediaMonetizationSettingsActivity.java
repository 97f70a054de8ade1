/*
 * Edits media monetization settings and returns them. The row delegate mutates the settings
 * builder held by the retained graph and calls onSettingsChanged, which re-evaluates whether Save
 * is enabled. Pressing Save builds the metadata and writes it to the metadata repository. It then
 * returns the metadata to the caller as a serialized extra with RESULT_OK and finishes.
 */
package com.twitter.aeromod.av.monetization;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.twitter.aeromod.av.monetization.di.retained.MediaMonetizationSettingsRetainedObjectGraph;

import unnamed.BaseSearchActivity;
import unnamed.IntentExtras;
import unnamed.MonetizationIds;
import unnamed.MonetizationMetadata;
import unnamed.ResourceIds62;
import unnamed.ToolbarHost;

/**
 * Activity to display media monetization settings.
 */
public class MediaMonetizationSettingsActivity
    extends BaseSearchActivity
    implements MonetizationCategoryRow.RowChangeListener {

    @Override
    public boolean onCreateMenu(ToolbarHost toolbar, Menu menu) {
        toolbar.inflateMenu(ResourceIds62.ID, menu);
        // Sets Save's enabled state right after inflation, so the initial menu matches the loaded
        // settings.
        updateSaveItem(toolbar);
        return super.onCreateMenu(toolbar, menu);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == MonetizationIds.save) {
            MediaMonetizationSettingsRetainedObjectGraph graph = (MediaMonetizationSettingsRetainedObjectGraph) getRetainedObjectGraph();
            MonetizationMetadata newMetadata = graph.getSettingsInfo().settings.build();
            graph.getMetadataRepository().update(newMetadata);


            Intent data = IntentExtras.putSerializable(
                new Intent(),
                "media_monetization_metadata",
                newMetadata,
                MonetizationMetadata.SERIALIZER);
            setResult(RESULT_OK, data);
            finish();

            return true;
        } else {
            return super.onMenuItemSelected(item);
        }
    }

    @Override
    public void onSettingsChanged() {
        updateSaveItem(getMenu());
    }

    /**
     * Settings can change before the menu exists, and the save item may be absent; either case is
     * skipped without error.
     */
    private void updateSaveItem(ToolbarHost toolbar) {
        if (toolbar == null) {
            return;
        }
        MenuItem item = toolbar.findItem(MonetizationIds.save);
        if (item == null) {
            return;
        }
        item.setEnabled(isSaveEnabled());
    }

    private boolean isSaveEnabled() {
        // Save is allowed when monetization is off or at least one category is blocked;
        // monetization on with zero blocked categories keeps Save disabled.
        MonetizationMetadata.Builder currentSettings = ((MediaMonetizationSettingsRetainedObjectGraph) getRetainedObjectGraph()).getSettingsInfo().settings;
        return !currentSettings.isMonetizationEnabled()
            || !currentSettings.getBlockedCategories().isEmpty();
    }
}
