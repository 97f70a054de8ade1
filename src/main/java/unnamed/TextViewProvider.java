package unnamed;

import android.view.View;
import android.widget.TextView;

public final class TextViewProvider implements Provider3<TextView> {

    /**
     * The text view found in the container goes through ProviderUtils3.checkNotNull.
     */
    public static TextView provideTextView(View container) {
        TextView view = TextViewFinder.findTextView(container);
        return ProviderUtils3.checkNotNull(view);
    }
}
