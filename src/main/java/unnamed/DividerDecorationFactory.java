package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Static factory for a RecyclerView item decoration. The facade's result goes through
 * ProvisionChecks.requireNonNull before it is returned.
 */
public final class DividerDecorationFactory implements InjectionFactory<RecyclerView.o> {

    public static RecyclerView.o createDivider(
            final Resources resources, final Drawable dividerDrawable) {
        return ProvisionChecks.requireNonNull(ComposeUiFacade.createDivider(resources, dividerDrawable));
    }
}
