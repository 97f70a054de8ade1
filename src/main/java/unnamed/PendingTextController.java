/*
 * Keeps a pending text and flag, and has the host show its views with that flag whenever the text
 * is non-null and the view is attached, either at once in setPending or later when the attach
 * callback fires. Detaching hides everything through the host; clear also drops the text, so a
 * later attach shows nothing.
 */
package unnamed;

/**
 * Shows the managed view while a pending text is set, once the view is attached.
 *
 * To set the pending text, call {@link #setPending(String, boolean)}.
 */

public class PendingTextController {

    private final ViewVisibilityController host;

    private String pendingText;
    private boolean pendingFlag;

    public PendingTextController(ViewVisibilityController shown) {
        host = shown;
        host.setListener(new ViewVisibilityController.AttachListener() {
            @Override
            public void onAttached() {
                PendingTextController.onShown(PendingTextController.this);
            }

            @Override
            public void onDetached() {
                PendingTextController.onHidden(PendingTextController.this);
            }
        });
    }

    static void onShown(PendingTextController controller) {
        controller.applyPending();
    }

    static void onHidden(PendingTextController controller) {
        controller.clearView();
    }

    private void applyPending() {
        // The text only gates the call; host.show receives the flag, not the text.
        if (pendingText != null) {
            host.show(pendingFlag);
        }
    }

    private void clearView() {
        host.hideAll();
    }

    public void clear() {
        pendingText = null;
        clearView();
    }

    public void setPending(String text, boolean flag) {
        pendingText = text;
        pendingFlag = flag;
        // When detached, the values wait for onAttached. Passing null while attached does not hide
        // anything; clear does that.
        if (host.isAttached()) {
            applyPending();
        }
    }
}
