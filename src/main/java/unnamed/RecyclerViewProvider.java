/*
 * Supplies the RecyclerView that ComposeUiFacade finds for a view, throwing rather than returning
 * null.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import dagger.internal.Preconditions;

public final class RecyclerViewProvider implements Provider3<RecyclerView> {

    public static RecyclerView provide(View view) {
        return Preconditions.checkNotNull(ComposeUiFacade.getRecyclerView(view));
    }
}
