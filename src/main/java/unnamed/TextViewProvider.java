package unnamed;

import android.view.View;
import android.widget.TextView;
import dagger.internal.Preconditions;

public final class TextViewProvider implements Provider3<TextView> {

    /**
     * The text view found in the container goes through Preconditions.checkNotNull.
     */
    public static TextView provideTextView(View container) {
        TextView view = TextViewFinder.findTextView(container);
        return Preconditions.checkNotNull(view);
    }
}
