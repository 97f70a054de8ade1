/*
 * Small static view helpers: a no-op Action, a lookup of the child view by id, and the positive
 * label text from resources.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import io.reactivex.functions.Action;

public final class ViewHelpers
{
    public static void doNothing() {
    }
    
    public static Action getNoOpAction() {
        return () -> doNothing();
    }
    
    public static View findChildView(final View view) {
        return view.findViewById(ViewIds2.child_view);
    }
    
    public static CharSequence getLabelText(final Resources resources) {
        return resources.getText(PositiveLabelRes.positive_label);
    }
}
