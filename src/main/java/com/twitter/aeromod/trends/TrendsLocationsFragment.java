/*
 * A suggestion search over trend locations: the base SuggestionFragment is given a location
 * suggestion provider, a plain-text tokenizer, an item adapter and the locations list layout, and
 * when a suggestion is picked the chosen TwitterLocation goes to the listener the host activity
 * set. The host activity must implement GraphHost, since onViewCreated casts it to reach the badge
 * subgraph for the title.
 */
package com.twitter.aeromod.trends;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.twitter.ui.autocomplete.SuggestionFragment;

import unnamed.BadgeGraph;
import unnamed.GraphHost;
import unnamed.PlainTextSegmenter;
import unnamed.SpannedTextSegmenter;
import unnamed.SuggestionProvider;
import unnamed.TrendsLayouts;
import unnamed.TrendsLocationSuggestionProvider;
import unnamed.TrendsStrings;
import unnamed.TwitterLocation;
import unnamed.UserItemAdapter;
import unnamed.ValueTransformerBase;

public class TrendsLocationsFragment
    extends SuggestionFragment<String, TwitterLocation> {
    private LocationSelectionListener listener;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((GraphHost) this.getActivity()).getViewSubgraph(BadgeGraph.class).getContentViewHost()
                .setTitle(TrendsStrings.trendsLocationsTitle);
    }

    @Override
    protected ValueTransformerBase<TwitterLocation> createAdapter() {
        return new UserItemAdapter(this.getContext());
    }

    @Override
    protected SuggestionProvider<String, TwitterLocation> createProvider() {
        return new TrendsLocationSuggestionProvider(this.getContext());
    }

    @Override
    protected SpannedTextSegmenter<String> createTokenizer() {
        return new PlainTextSegmenter();
    }

    @Override
    protected View createView2(final LayoutInflater inflater) {
        return super.inflateLayout(inflater, TrendsLayouts.locationsList);
    }

    @Override
    public boolean onItemSelected(
        final String query,
        final long id,
        final TwitterLocation location,
        final int position) {
        // The listener is null before the host sets it and after the host clears it in cleanup;
        // the method returns true either way.
        if (this.listener != null) {
            this.listener.onLocationSelected(location);
        }
        return true;
    }

    public void setListener(final LocationSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start, including a return to the screen, leaves the suggestion list hidden.
        this.hideSuggestions();
    }

    public interface LocationSelectionListener {
        void onLocationSelected(TwitterLocation trendInfo);
    }
}
