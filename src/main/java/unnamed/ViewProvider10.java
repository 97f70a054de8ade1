/*
 * Static provider that passes a View through ViewFinders.find and null-checks the result.
 */
package unnamed;

import android.view.View;
import dagger.internal.Preconditions;

public final class ViewProvider10 implements Provider3<View> {
    public static View provide(View view) {
        return Preconditions.checkNotNull(ViewFinders.find(view));
    }
}
