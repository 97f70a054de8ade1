package com.twitter.ui.autocomplete;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.Set;

import unnamed.BaseFragment;
import unnamed.FragmentArgs2;
import unnamed.ItemList4;
import unnamed.MapChecks;
import unnamed.ObjectUtils;
import unnamed.SetBuilder;
import unnamed.SpannedTextSegmenter;
import unnamed.SuggestionProvider;
import unnamed.SuggestionResourceIds;
import unnamed.ValueTransformerBase;
import unnamed.ViewUtils;

/**
 * Subclasses supply the provider, tokenizer, adapter and a view from createView2 with the edit
 * text bound. Ids passed in "preselected_items" are always enabled.
 */
public abstract class SuggestionFragment<T, S> extends BaseFragment
        implements SuggestionController.SuggestionControllerListener<T, S> {

    public static final int suggestionViewId =
            SuggestionResourceIds.SUGGESTION_VIEW_ID;

    protected SuggestionController<T, S> controller;
    protected ValueTransformerBase<S> adapter;
    protected ListView listView;
    protected ListViewSuggestionEditText<T, S> suggestionEditText;

    private static void scrollToTop(ListView listView) {
        listView.setSelection(0);
    }

    @Override
    public void onDestroyView() {
        // Null when no view was created.
        if (suggestionEditText != null) {
            suggestionEditText.restartInput();
        }

        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run first, because the controller needs the suggestionEditText that createView2
        // binds.
        final View view = createView2(inflater);

        final Set<Long> preselected = SetBuilder.fromCollection(
                MapChecks.asLongList(new FragmentArgs2(getArguments()).getArguments().getLongArray("preselected_items")));

        // The saved state goes to the controller, which restores the spans; this pairs with
        // onSaveInstanceState.
        controller = new SuggestionController<>(
                requireContext(),
                this,
                createTextWatcher(),
                createProvider(),
                createTokenizer(),
                getMaxItems(),
                preselected,
                savedInstanceState,
                suggestionEditText,
                isCompletionEnabled());

        // Created after the controller. notifyDataChanged calls made while the controller is
        // constructed find no adapter yet, which is why it checks for null.
        adapter = createAdapter();
        suggestionEditText.setAdapter(adapter);
        return view;
    }

    /**
     * @return The adapter to use for the suggestion view.
     */
    protected abstract ValueTransformerBase<S> createAdapter();

    /**
     * Override to add a custom text watcher.
     */
    protected TextWatcher createTextWatcher() {
        return null;
    }

    /**
     * @return The provider to use.
     */
    protected abstract SuggestionProvider<T, S> createProvider();

    /**
     * @return The tokenizer for the edit text.
     */
    protected abstract SpannedTextSegmenter<T> createTokenizer();

    /**
     * Called during {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}. The returned
     * view must have set up the {@link ListViewSuggestionEditText} and
     * {@link ListView}, for example through
     * {@link #inflateLayout(LayoutInflater, int)}.
     *
     * @return The fragment's view.
     */
    protected abstract View createView2(LayoutInflater inflater);

    /**
     * Inflates the given layout and binds its {@link ListView} and
     * {@link ListViewSuggestionEditText}.
     *
     * @return The inflated view.
     */
    protected final View inflateLayout(LayoutInflater inflater, int layoutRes) {
        final View view = inflater.inflate(layoutRes, null);
        listView = (ListView) view.findViewById(SuggestionResourceIds.LIST_VIEW_ID);
        suggestionEditText = (ListViewSuggestionEditText) ObjectUtils.requireNonNull(
                view.findViewById(suggestionViewId));
        suggestionEditText.setLongClickable(false);
        suggestionEditText.setListView(listView);
        return view;
    }

    /**
     * Returns the maximum number of items to allow the user to enter.
     *
     * @return the maximum number of items that the user can enter
     */
    protected int getMaxItems() {
        // No limit by default.
        return Integer.MAX_VALUE;
    }

    /**
     * Returns whether the fragment should claim focus on the edit text when it
     * displayed.
     *
     * @return true if the edit text should claim focus
     */
    protected boolean shouldRequestFocus() {
        return true;
    }

    @Override
    public void onResultsReady(T item, ItemList4<S> results) {
        final ListView lv = this.listView;
        // Posted so the scroll happens after the list has taken the new results.
        lv.post(() -> scrollToTop(lv));
    }

    protected boolean isCompletionEnabled()
    {
        return true;
    }

    @Override
    public void onSuggestionsHidden() {
        // Nothing to do.
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Controller keys are merged into outState, so subclass keys must not use "items" or
        // "partial_item".
        outState.putAll(controller.saveState());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldRequestFocus()) {
            suggestionEditText.requestFocus();
            ViewUtils.showKeyboard(requireActivity(), suggestionEditText, true);
        }
    }

    public void hideSuggestions() {
        suggestionEditText.dismissSuggestions();
    }

    @Override
    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
