package unnamed;

import android.content.Context;
import android.graphics.Rect;

public final class RectProvider implements Provider3<Rect> {
    /**
     * Builds the Rect via RectModule, then passes it through ProviderUtils3.requireProvided.
     */
    public static Rect provide(Context context) {
        return ProviderUtils3.requireProvided(RectModule.provideRect(context));
    }
}
