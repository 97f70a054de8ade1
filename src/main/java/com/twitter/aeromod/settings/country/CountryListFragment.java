/*
 * Shows a searchable list of the countries carried in the host activity's intent, with the country
 * already chosen there passed to the adapter and scrolled into view. Typed text is filtered
 * through a CountrySuggestionProvider over that list, and a tapped result is forwarded to the
 * SelectionListener the activity registers. The first unfiltered result set that contains the
 * chosen country scrolls the list to roughly centre it, and autoScroll then turns off so later
 * result sets leave the scroll position alone.
 */
package com.twitter.aeromod.settings.country;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.twitter.ui.autocomplete.SuggestionFragment;

import java.util.List;

import unnamed.ActionList;
import unnamed.BadgeGraph;
import unnamed.CountryAdapter;
import unnamed.CountryArgs;
import unnamed.CountrySuggestionProvider;
import unnamed.GraphHost;
import unnamed.ItemList4;
import unnamed.Layouts;
import unnamed.LocaleEntry;
import unnamed.PlainTextSegmenter;
import unnamed.SpannedTextSegmenter;
import unnamed.Strings;
import unnamed.SuggestionProvider;
import unnamed.ValueTransformerBase;

public class CountryListFragment extends SuggestionFragment<String, LocaleEntry> {
    /**
     * Replaced in onCreate by the list from the intent, which the provider and shouldRequestFocus
     * then use.
     */
    private List<LocaleEntry> countries = ActionList.empty();
    private SelectionListener listener;
    private LocaleEntry selectedCountry;
    /**
     * Cleared after the first centering scroll, so each fragment instance auto-scrolls at most
     * once.
     */
    private boolean autoScroll = true;

    /** Select listener for when a country is selected from the list of available countries. */
    public interface SelectionListener {
        void onCountrySelected(LocaleEntry country);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();

        // The list and the chosen country both come from the same intent's arguments; the chosen
        // country may be null.
        countries = CountryArgs.fromIntent(activity.getIntent()).getCountryList();
        selectedCountry = CountryArgs.fromIntent(activity.getIntent()).getCountry();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((GraphHost) getActivity()).getViewSubgraph(BadgeGraph.class)
                .getContentViewHost()
                .setTitle(Strings.country_list_title);
    }

    @Override
    protected View createView2(LayoutInflater inflater) {
        return super.inflateLayout(inflater, Layouts.country_list);
    }

    @Override
    protected SuggestionProvider<String, LocaleEntry> createProvider() {
        return new CountrySuggestionProvider(this.countries);
    }

    @Override
    protected SpannedTextSegmenter<String> createTokenizer() {
        return new PlainTextSegmenter();
    }

    @Override
    protected ValueTransformerBase<LocaleEntry> createAdapter() {
        return new CountryAdapter(getContext(), selectedCountry);
    }

    @Override
    protected boolean shouldRequestFocus() {
        // Focuses the search box only when there is nothing to scroll to: no chosen country, or
        // one that is not in the list.
        return selectedCountry == null || !countries.contains(selectedCountry);
    }

    @Override
    public boolean onItemSelected(String query, long type, LocaleEntry result, int originalIndex) {
        if (listener != null) {
            listener.onCountrySelected(result);
        }
        // Reports the item as handled even when no listener is attached.
        return true;
    }

    @Override
    public void onResultsReady(String constraint, ItemList4<LocaleEntry> data) {
        super.onResultsReady(constraint, data);
        // Auto-scroll applies only to the unfiltered results for an empty query, and only while
        // autoScroll is still set.
        if (constraint.isEmpty() && selectedCountry != null && autoScroll) {
            int selectedIndex = findSelectedIndex(data);
            if (selectedIndex != -1) {
                ListView view = this.listView;
                // Posted so the scroll runs after the list has laid out the new results and its
                // height is known.
                view.post(() -> scrollToSelection(view, selectedIndex));
            }
        }
    }

    /**
     * Linear scan using equals against selectedCountry; it returns the position of the first
     * match, or -1 when the country is absent.
     */
    private int findSelectedIndex(ItemList4<LocaleEntry> data) {
        int index = 0;
        for (LocaleEntry c : data) {
            if (c.equals(selectedCountry)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    private void scrollToSelection(ListView view, int index) {
        ViewGroup group = ((CountryListActivity) getActivity()).getContentView();
        int containerHeight = group != null ? group.getHeight() : 0;
        // Top offset that roughly centres the row: for a 1200 px list, a 100 px search box and a
        // 300 px content view, (1200 - 100 - 300) / 2 = 400 px. A missing content view counts as
        // 0.
        int y = (view.getHeight() - suggestionEditText.getHeight() - containerHeight) / 2;
        view.setSelectionFromTop(index, y);
        autoScroll = false;
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        hideSuggestions();
    }
}
