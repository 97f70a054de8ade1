package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;
import dagger.internal.Preconditions;

/**
 * Static factory for a RecyclerView item decoration. The facade's result goes through
 * Preconditions.checkNotNull before it is returned.
 */
public final class DividerDecorationFactory implements InjectionFactory<RecyclerView.ItemDecoration> {

    public static RecyclerView.ItemDecoration createDivider(
            final Resources resources, final Drawable dividerDrawable) {
        return Preconditions.checkNotNull(ComposeUiFacade.createDivider(resources, dividerDrawable));
    }
}
