/*
 * Exposes static entry points for compose UI pieces: a drawable, container and recycler views, a
 * list divider, a default config, an item adapter and an autocomplete filter. Each one passes its
 * arguments unchanged to ComposeUiImpl and returns that result. It holds no state, so calls may
 * come in any order.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.twitter.ui.autocomplete.SuggestionFilter;

public final class ComposeUiFacade {

    public static Drawable createDrawable(ResourceProvider provider) {
        return ComposeUiImpl.createDrawable(provider);
    }

    public static View getContainerView(View view) {
        return ComposeUiImpl.getContainerView(view);
    }

    public static RecyclerView getRecyclerView(View view) {
        return ComposeUiImpl.getRecyclerView(view);
    }

    public static RecyclerView.ItemDecoration createDivider(Resources res, Drawable drawable) {
        return ComposeUiImpl.createDivider(res, drawable);
    }

    public static ModelType createDefaultConfig() {
        return ComposeUiImpl.createDefaultConfig();
    }

    /**
     * The four handlers go through in the same order; the returned adapter works on
     * TimestampSource2 items.
     */
    public static ItemAdapter<TimestampSource2> createAdapter(
            ItemListAdapter3 adapter, ItemStateHelper helper, ItemSelectionHandler selectionHandler,
            CompletableAction impressionHandler) {
        return ComposeUiImpl.createAdapter(adapter, helper, selectionHandler, impressionHandler);
    }

    public static SuggestionFilter<SuggestionItem, TimestampSource2>
                            createAutocomplete(SuggestionSource source, SuggestionPublisher publisher) {
        return ComposeUiImpl.createAutocomplete(source, publisher);
    }
}
