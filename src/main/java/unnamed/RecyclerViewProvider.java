package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewProvider implements Provider3<RecyclerView> {

    /**
     * Looks up the RecyclerView for the given view through ComposeUiFacade.
     */
    public static RecyclerView provide(View view) {
        return ProviderUtils3.nonNull(ComposeUiFacade.getRecyclerView(view));
    }
}
