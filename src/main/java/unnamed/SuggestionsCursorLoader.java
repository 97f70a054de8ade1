/*
 * Loads autocomplete suggestions for one user from the suggestions content provider.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.twitter.autocomplete.suggestion.SuggestionsProvider;
import com.twitter.util.user.UserIdentifier;

public class SuggestionsCursorLoader extends SuggestionsAdapterBase
{
    private final Uri suggestionsUri;
    
    public SuggestionsCursorLoader(final Context context, final int n, final SuggestionConfig suggestionConfig, final UserIdentifier userIdentifier) {
        super(context, n, suggestionConfig);
        // The user-specific URI is built once here and reused by every query.
        this.suggestionsUri = TimelineEvent2.appendUser(SuggestionsProvider.CONTENT_URI.buildUpon(), userIdentifier).build();
    }
    
    @Override
    protected ItemList4<SuggestionItem> queryResults(final String s, final boolean b) {
        // The query string goes in as the selection, and the returned cursor is wrapped into a
        // list with the provider's row mapper.
        return new CursorList<>(this.context.getContentResolver().query(this.suggestionsUri, null, s, null, null), new SuggestionsProvider.RowMapper());
    }
}
