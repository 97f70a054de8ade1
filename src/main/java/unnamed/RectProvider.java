package unnamed;

import android.content.Context;
import android.graphics.Rect;
import dagger.internal.Preconditions;

public final class RectProvider implements Provider3<Rect> {
    /**
     * Builds the Rect via RectModule, then passes it through Preconditions.checkNotNullFromProvides.
     */
    public static Rect provide(Context context) {
        return Preconditions.checkNotNullFromProvides(RectModule.provideRect(context));
    }
}
