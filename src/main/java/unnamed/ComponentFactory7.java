/*
 * Contract for creating a view from a Context and exposing header and footer observables.
 */
package unnamed;

import android.content.Context;

public interface ComponentFactory7 {
    DrawableProvider2 createView(Context context);

    Observable getHeaderObservable();

    Observable getFooterObservable();
}
