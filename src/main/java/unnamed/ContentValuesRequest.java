/*
 * Builds a ua0 request from an empty ContentValues, a ContentValuesRequestListener with no body,
 * the xzr that f() looks up by wj.class, and the inherited field a.
 */
package unnamed;

import android.content.ContentValues;
import androidx.annotation.NonNull;

public final class ContentValuesRequest extends aoq<Object> implements ak {
    @b2f
    public ContentValuesRequest(@NonNull bto provider) {
        super(provider);
    }

    @NonNull
    @Override
    public final ua0 c() {
        ContentValues contentValues = new ContentValues();
        vzr.c listener = new ContentValuesRequestListener();
        xzr dao = f();
        ua0 ua0 = new ua0<>(contentValues, listener, dao, a);
        return ua0;
    }

    @NonNull
    @Override
    public final <T extends xzr> T f() {
        // Unchecked cast: the caller's T must match what the lookup for wj.class returns, or a
        // ClassCastException appears at the caller.
        return (T) a.g(wj.class);
    }

    public static final class ContentValuesRequestListener implements vzr.c {

    }
}
