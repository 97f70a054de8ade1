/*
 * Controls two child views found in a container, a frame and a content view, showing or hiding
 * them together and tracking whether the frame is attached to a window. The attached flag starts
 * from the frame's current state and is then updated by an attach-state listener, which also
 * passes each change to an optional AttachListener. hideAll and show both go through hideUnlisted,
 * which sets GONE on whichever of the two views the given set leaves out.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class ViewVisibilityController {

    private final View content;
    private final FrameLayout frame;
    private AttachListener listener;
    private boolean attached;

    public ViewVisibilityController(View container) {
        // Both ids must exist in the container; the frame is used right away, so a missing frame
        // fails during construction.
        frame = container.findViewById(ResourceIds71.SECONDARY_VIEW_ID);
        attached = frame.isAttachedToWindow();
        frame.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                attached = true;
                // listener is read when the event happens, so a listener set after construction
                // still gets later events.
                if (listener != null) {
                    listener.onAttached();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                attached = false;
                if (listener != null) {
                    listener.onDetached();
                }
            }
        });
        content = container.findViewById(ResourceIds71.PRIMARY_VIEW_ID);
    }

    private static Set<View> viewSet(View... views) {
        return new HashSet<>(Arrays.asList(views));
    }

    void hideAll() {
        // The empty set lists neither view, so both become GONE.
        hideUnlisted(new HashSet<View>(0));
    }

    /**
     * Shows both views, with the frame background chosen by {@code visible}.
     */
    void show(boolean visible) {
        hideUnlisted(viewSet(frame, content));
        // The flag only picks the frame's background here; both views are then made visible either
        // way.
        applyBackground(visible);
        frame.setVisibility(View.VISIBLE);
        content.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the views which are not contained in {@code shown}.
     *
     * @param shown views that should keep their visibility
     */
    private void hideUnlisted(Set<View> shown) {
        if (!shown.contains(frame)) {
            frame.setVisibility(View.GONE);
        }
        if (!shown.contains(content)) {
            content.setVisibility(View.GONE);
        }
    }

    private void applyBackground(boolean loading) {
        // true selects ImageResourceIds.errorIcon and false selects
        // ImageResourceIds.placeholderIcon.
        frame.setBackgroundResource(loading ? ImageResourceIds.errorIcon : ImageResourceIds.placeholderIcon);
    }

    boolean isAttached() {
        // Reflects only the frame's attach state, not the content view's.
        return attached;
    }

    void setListener(AttachListener listener) {
        this.listener = listener;
    }

    public interface AttachListener {
        void onAttached();

        void onDetached();
    }
}
