package unnamed;

import android.view.View;

public final class ViewProviderFactory implements Provider3<View> {

    public static View provide(View contentContainer) {
        View result = ViewFinders.findContentView(contentContainer);
        // A missing content view is rejected instead of being provided as null.
        return (View) ProviderUtils3.checkNotNull(result);
    }
}
