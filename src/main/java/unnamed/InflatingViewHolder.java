/*
 * Extends ScaleAnimatedOverlay by inflating a stub layout into the given view group at
 * construction. It then raises a view in the inflated content by an elevation taken from a
 * dimension resource.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

public class InflatingViewHolder extends ScaleAnimatedOverlay {

    public InflatingViewHolder(Context context, DragTouchListener dragTouchListener, ViewGroup viewGroup, HapticFeedbackSettings hapticFeedbackSettings) {
        super(context, dragTouchListener, viewGroup, hapticFeedbackSettings);
        inflateStub(viewGroup);
    }

    /**
     * Finds the contentStub ViewStub, points it at stubLayout and inflates it. The view returned
     * by inflate is then handed on for the elevation step.
     */
    private static void inflateStub(View view) {
        ViewStub viewStub = (ViewStub) view.findViewById(IdRes2.contentStub);
        viewStub.setLayoutResource(LayoutRes.stubLayout);
        applyStubInset((ViewGroup) ObjectUtils.cast(viewStub.inflate()));
    }

    /**
     * Looks up the view with id contentStub inside the inflated view, or the view itself if it has
     * that id, and sets its elevation to stubInsetDimen in pixels.
     */
    private static void applyStubInset(ViewGroup viewGroup) {
        androidx.core.view.ViewCompat.setElevation((ViewGroup) viewGroup.findViewById(IdRes2.contentStub), viewGroup.getResources().getDimensionPixelSize(ButtonResources.stubInsetDimen));
    }
}
