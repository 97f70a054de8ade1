/*
 * Hosts a location search fragment and turns the location the user picks into a result: the
 * fragment reports the selection through LocationSelectionListener, and this activity dispatches
 * the location's name and woeId through the root graph's result dispatcher.
 */
package com.twitter.aeromod.trends;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.twitter.navigation.settings.TrendsLocationContentViewResult;

import unnamed.AndroidIds;
import unnamed.BaseSearchActivity;
import unnamed.Graph;
import unnamed.TwitterLocation;

public class TrendsLocationsActivity
    extends BaseSearchActivity
    implements TrendsLocationsFragment.LocationSelectionListener {
    private TrendsLocationsFragment locationsFragment;

    @Override
    public void onLocationSelected(TwitterLocation trend) {
        this.getRootGraph().getResultDispatcher().dispatch(new TrendsLocationContentViewResult(
            trend.name, trend.woeId));
    }

    @Override
    protected void onCleanup() {
        // Drops the fragment's reference to this activity; initActivityState sets it again on
        // whichever fragment instance it finds or creates.
        this.locationsFragment.setListener(null);
        super.onCleanup();
    }

    @Override
    public void initActivityState(
        final Bundle savedInstanceState,
        final Graph graph) {
        super.initActivityState(savedInstanceState, graph);

        // After recreation the fragment manager restores the fragment under its tag, so it is
        // reused here instead of a second copy being added to the container.
        final Fragment fragment = this.getSupportFragmentManager().findFragmentByTag(
            "trends_location_fragment");
        if (fragment != null) {
            this.locationsFragment = (TrendsLocationsFragment) fragment;
        } else {
            this.locationsFragment = new TrendsLocationsFragment();
            this.getSupportFragmentManager().beginTransaction().add(AndroidIds.fragmentContainer, this.locationsFragment,
                "trends_location_fragment").commit();
        }

        this.locationsFragment.setListener(this);
    }

    @Override
    public Graph.Builder buildActivityState(
        final Bundle outState,
        final Graph.Builder builder) {
        return builder
            .setFlags(14)
            .setSearchEnabled(false)
            .setOptionsMenuEnabled(false);
    }
}
