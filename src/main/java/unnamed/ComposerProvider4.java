/*
 * Supplies a dialog creator by asking the recycler factory for one built from the given state,
 * failing with NullPointerException if none comes back.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

public final class ComposerProvider4 implements Provider3<DialogCreator<Context, Engine.Resources, BitmapSurface>> {

    public static DialogCreator<Context, Engine.Resources, BitmapSurface> create(RecyclerState recyclerState) {
        return Preconditions.checkNotNull(RecyclerProviders.getFactory(recyclerState));
    }
}
