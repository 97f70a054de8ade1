package unnamed;

import android.view.View;

public final class ViewProvider2 implements Provider3<View> {

    /**
     * Returns the parent view found from rootView, passed through nonNull.
     */
    public static View provide(final View rootView) {
        return ProviderUtils3.<View>nonNull(ViewLookup2.findParentView(rootView));
    }
}
