/*
 * Finds the secondary button inside a given view through ViewLookup2 and throws if none comes
 * back.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import dagger.internal.Preconditions;

public final class ButtonProvider implements Provider3<Button> {

    public static Button create(final View view) {

        return Preconditions.checkNotNullFromProvides(ViewLookup2.findSecondaryButton(view));
    }
}
