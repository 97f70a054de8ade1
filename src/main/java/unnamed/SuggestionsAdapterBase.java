/*
 * Batch loader keyed by query string that passes 1 and false to its base. The primary items of
 * each result are stored in SuggestionsProvider, and a key counts as having more to load only
 * while nothing is stored for it.
 */
package unnamed;

import android.content.Context;

import com.twitter.autocomplete.suggestion.SuggestionsProvider;

public abstract class SuggestionsAdapterBase extends AbstractBatchLoader<String, SuggestionItem> {
    protected SuggestionsAdapterBase(final Context context, final int pageSize, final ItemFactory factory) {
        super(context, 1, pageSize, false, factory);
    }

    @Override
    protected void applyResult(final String key, final MediaGroups result) {
        SuggestionsProvider.storeResults(key, result.primaryItems);
    }

    @Override
    protected boolean hasMoreFor(final String key) {
        return SuggestionsProvider.getResults(key) == null;
    }
}
